/*
 * Calls SearchActivity.onClick with no arguments for each debounced click, so the clicked view is
 * not passed on. Rapid repeat taps are filtered by ButterKnife's DebouncingOnClickListener.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchActivityClickListener extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchActivityClickListener(SearchActivity_ViewBinding searchActivity_ViewBinding, SearchActivity searchActivity) {
        this.binding = searchActivity_ViewBinding;
        this.activity = searchActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
