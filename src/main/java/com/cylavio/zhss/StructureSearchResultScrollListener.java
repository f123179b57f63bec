/*
 * Scroll listener for StructureSearchResultFragment's list that, on a scroll-state change, only
 * runs the base RecyclerView.OnScrollListener behaviour and adds no handling of its own.
 */
package com.cylavio.zhss;

import android.support.v7.widget.RecyclerView;

class StructureSearchResultScrollListener extends RecyclerView.OnScrollListener {
    final StructureSearchResultFragment fragment;

    StructureSearchResultScrollListener(StructureSearchResultFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
