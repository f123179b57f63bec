/*
 * Debounced listener holding the search-collect screen's binding and activity. A burst of taps
 * yields a single forwarded call.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks to activity.onViewClicked with the view. The binding field goes unused.
 */
class SearchCollectSearchBarClickListener extends DebouncingOnClickListener {
    final SearchCollectActivity_ViewBinding binding;
    final SearchCollectActivity activity;
    SearchCollectSearchBarClickListener(SearchCollectActivity_ViewBinding binding, SearchCollectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The activity receives the view and decides from it what the tap means.
        activity.onViewClicked(v);
    }
}
