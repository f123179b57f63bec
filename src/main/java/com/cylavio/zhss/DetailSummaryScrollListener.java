/*
 * Runs a deferred smooth scroll of the fragment's rlBody when the RecyclerView's scroll state
 * changes. scrollPending is cleared before scrolling, so each request set on the fragment runs at
 * most once, to pendingScrollPosition.
 */
package com.cylavio.zhss;

import android.support.v7.widget.RecyclerView;

class DetailSummaryScrollListener
  extends RecyclerView.OnScrollListener
{
  final DetailSummaryFragment fragment;

  DetailSummaryScrollListener(DetailSummaryFragment paramDetailSummaryFragment)
  {
    this.fragment = paramDetailSummaryFragment;
  }
  
  @Override
  public void onScrollStateChanged(RecyclerView paramRecyclerView, int paramInt)
  {
    super.onScrollStateChanged(paramRecyclerView, paramInt);
    if (this.fragment.scrollPending)
    {
      this.fragment.scrollPending = false;
      DetailSummaryFragment localFragment = this.fragment;
      localFragment.smoothScrollTo(localFragment.rlBody, localFragment.pendingScrollPosition);
    }
  }
}
