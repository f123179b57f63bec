/*
 * Debounced click listener built by the person-info view binding. It sends each click, with its
 * view, to PersonInfoActivity.onClick.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoViewClickListener
  extends DebouncingOnClickListener
{
  final PersonInfoActivity_ViewBinding binding;
  final PersonInfoActivity activity;

  PersonInfoViewClickListener(PersonInfoActivity_ViewBinding paramPersonInfoActivity_ViewBinding, PersonInfoActivity paramPersonInfoActivity)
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
