/*
 * Debounced click listener from the person-info view binding. It hands the tapped view to
 * PersonInfoActivity.onClick, which receives every such tap.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoTapListener
  extends DebouncingOnClickListener
{
  final PersonInfoActivity_ViewBinding binding;
  final PersonInfoActivity activity;

  PersonInfoTapListener(PersonInfoActivity_ViewBinding paramPersonInfoActivity_ViewBinding, PersonInfoActivity paramPersonInfoActivity)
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
