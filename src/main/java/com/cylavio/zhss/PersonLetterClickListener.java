/*
 * ButterKnife debounced click handler that forwards each accepted click to
 * PersonLetterActivity.onClick(). That method takes no argument, so the clicked view is not passed
 * on.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonLetterClickListener extends DebouncingOnClickListener
{
   final PersonLetterActivity_ViewBinding binding;
   final PersonLetterActivity target;

   PersonLetterClickListener(PersonLetterActivity_ViewBinding binding, PersonLetterActivity target)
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
