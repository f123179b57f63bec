/*
 * Debounced click listener from the settings view binding. Each click that the debounce lets
 * through reaches SystemSettingActivity.onClick together with the clicked view.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SystemSettingClickListener
  extends DebouncingOnClickListener
{
  final SystemSettingActivity_ViewBinding binding;
  final SystemSettingActivity activity;

  SystemSettingClickListener(SystemSettingActivity_ViewBinding paramSystemSettingActivity_ViewBinding, SystemSettingActivity paramSystemSettingActivity)
  {
    this.binding = paramSystemSettingActivity_ViewBinding;
    this.activity = paramSystemSettingActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
