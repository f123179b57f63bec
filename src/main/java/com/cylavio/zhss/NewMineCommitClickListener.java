/*
 * Keeps the binding and the NewMineFragment it was created with; only the fragment is used, as the
 * receiver of each click that gets through.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands debounced clicks to fragment.onClick with the clicked view. The binding field is unused
 * here.
 */
class NewMineCommitClickListener extends DebouncingOnClickListener {
    final NewMineFragment_ViewBinding binding;
    final NewMineFragment fragment;
    NewMineCommitClickListener(NewMineFragment_ViewBinding binding, NewMineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The view is passed unchanged, so the shared onClick can pick the action for this view.
        fragment.onClick(v);
    }
}
