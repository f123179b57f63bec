/*
 * Passes a click, together with the clicked view, to the fragment's onClick through ButterKnife's
 * debouncing base, which drops rapid repeat clicks.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailSummaryOtherClickListener extends DebouncingOnClickListener {
    final DetailSummaryFragment_ViewBinding binding;

    final DetailSummaryFragment fragment;

    DetailSummaryOtherClickListener(DetailSummaryFragment_ViewBinding binding, DetailSummaryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
