/*
 * Delivers the clicked view to NewMineFragment.onClick once the ButterKnife
 * DebouncingOnClickListener base has filtered out rapid repeat clicks, so the fragment decides
 * what each view does.
 */
package com.cylavio.zhss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewMineViewClickListener extends DebouncingOnClickListener {
    final NewMineFragment_ViewBinding binding;
    final NewMineFragment fragment;

    NewMineViewClickListener(NewMineFragment_ViewBinding newMineFragment_ViewBinding, NewMineFragment newMineFragment) {
        this.binding = newMineFragment_ViewBinding;
        this.fragment = newMineFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
