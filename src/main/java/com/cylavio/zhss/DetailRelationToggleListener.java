/*
 * Click handler that flips DetailRelationFragment's ExpandLayout between its expanded and
 * collapsed states by calling toggle.
 */
package com.cylavio.zhss;

import android.view.View;

class DetailRelationToggleListener implements View.OnClickListener {
    final DetailRelationFragment fragment;

    DetailRelationToggleListener(DetailRelationFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onClick(View view) {
        fragment.expandLayout.toggle();
    }
}
