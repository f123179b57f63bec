/*
 * One of the five listeners the view binding creates for the profile screen, attached to the area
 * row. Rapid repeated taps collapse into one.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends the bound view's debounced clicks to PersonInfoActivity.onClick with the view, so the
 * activity can tell sources apart.
 */
class PersonInfoAreaClickListener
  extends DebouncingOnClickListener
{
  final PersonInfoActivity_ViewBinding binding;
  final PersonInfoActivity activity;

  PersonInfoAreaClickListener(PersonInfoActivity_ViewBinding paramPersonInfoActivity_ViewBinding, PersonInfoActivity paramPersonInfoActivity)
  {
    this.binding = paramPersonInfoActivity_ViewBinding;
    this.activity = paramPersonInfoActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // The activity then builds the area picker, loading the province data first if it is not
    // loaded yet.
    this.activity.onClick(paramView);
  }
}
