/*
 * Debounced click listener created by the view binding. Each click passes the clicked view to
 * PersonInfoActivity.onClick.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoButtonClickListener
  extends DebouncingOnClickListener
{
  final PersonInfoActivity_ViewBinding binding;
  final PersonInfoActivity activity;

  PersonInfoButtonClickListener(PersonInfoActivity_ViewBinding paramPersonInfoActivity_ViewBinding, PersonInfoActivity paramPersonInfoActivity)
  {
    this.binding = paramPersonInfoActivity_ViewBinding;
    this.activity = paramPersonInfoActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
