/*
 * Routes a debounced click to SearchActivity.onBack without passing on which view was clicked. The
 * ButterKnife DebouncingOnClickListener base suppresses rapid repeat taps before doClick runs.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchActivityBackListener extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchActivityBackListener(SearchActivity_ViewBinding searchActivity_ViewBinding, SearchActivity searchActivity) {
        this.binding = searchActivity_ViewBinding;
        this.activity = searchActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBack();
    }
}
