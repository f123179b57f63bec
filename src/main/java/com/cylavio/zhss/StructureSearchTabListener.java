/*
 * Bolds the selected tab in StructureSearchActivity and returns the tab being left to the default
 * typeface, both through the activity's setTabTypeface. Reselecting the current tab changes
 * nothing.
 */
package com.cylavio.zhss;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;

class StructureSearchTabListener implements TabLayout.OnTabSelectedListener {
    final StructureSearchActivity activity;

    StructureSearchTabListener(StructureSearchActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.setTabTypeface(tab, Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.setTabTypeface(tab, Typeface.DEFAULT);
    }
}
