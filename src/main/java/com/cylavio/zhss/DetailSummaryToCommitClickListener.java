/*
 * Keeps the binding and the fragment passed in by DetailSummaryFragment_ViewBinding; only the
 * fragment is used, as the receiver of onClick.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base drops rapid repeat clicks; the clicked view is passed through to
 * onClick.
 */
class DetailSummaryToCommitClickListener extends DebouncingOnClickListener
{
   final DetailSummaryFragment_ViewBinding binding;
   final DetailSummaryFragment target;

   DetailSummaryToCommitClickListener(DetailSummaryFragment_ViewBinding binding, DetailSummaryFragment target)
   {
      this.binding = binding;
      this.target = target;
   }

   /**
    * The debouncing base calls this only for a click it lets through.
    */
   @Override
   public void doClick(View view)
   {
      this.target.onClick(view);
   }
}
