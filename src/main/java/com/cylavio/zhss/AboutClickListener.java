/*
 * ButterKnife's DebouncingOnClickListener filters out repeated rapid clicks, and each accepted
 * click is forwarded to AboutActivity.onClick(), which takes no argument, so the clicked view is
 * dropped.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutClickListener extends DebouncingOnClickListener
{
   final AboutActivity_ViewBinding binding;
   final AboutActivity target;

   AboutClickListener(AboutActivity_ViewBinding binding, AboutActivity target)
   {
      this.binding = binding;
      this.target = target;
   }

   @Override
   public void doClick(View view)
   {
      this.target.onClick();
   }
}
