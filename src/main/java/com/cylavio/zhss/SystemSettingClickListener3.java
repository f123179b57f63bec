/*
 * Debounced ButterKnife click handler that hands the clicked view to
 * SystemSettingActivity.onClick(view). The activity, not this class, decides what each view does.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SystemSettingClickListener3 extends DebouncingOnClickListener
{
   final SystemSettingActivity_ViewBinding binding;
   final SystemSettingActivity target;

   SystemSettingClickListener3(SystemSettingActivity_ViewBinding binding, SystemSettingActivity target)
   {
      this.binding = binding;
      this.target = target;
   }

   @Override
   public void doClick(View view)
   {
      this.target.onClick(view);
   }
}
