/*
 * Holds the binding and the fragment it was built with; the binding is never read, and the
 * fragment receives each click that gets past the debouncing base.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to the fragment's onClick with the clicked view.
 */
class DetailSummaryWatchCommitClickListener extends DebouncingOnClickListener {
    final DetailSummaryFragment_ViewBinding binding;

    final DetailSummaryFragment fragment;

    DetailSummaryWatchCommitClickListener(DetailSummaryFragment_ViewBinding binding, DetailSummaryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The view is passed along so onClick knows which view was hit.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
