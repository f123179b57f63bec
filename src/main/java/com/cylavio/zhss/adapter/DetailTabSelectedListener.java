/*
 * Tab selection listener that has the detail adapter restyle tab text: the selected tab gets the
 * bold default typeface, the tab being left gets the normal one, and reselecting changes nothing.
 */
package com.cylavio.zhss.adapter;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;

class DetailTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final DetailSummaryAdapter adapter;

    DetailTabSelectedListener(DetailSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    public void onTabSelected(TabLayout.Tab tab) {
        adapter.applyTabTypeface(tab, Typeface.DEFAULT_BOLD);
    }

    public void onTabUnselected(TabLayout.Tab tab) {
        adapter.applyTabTypeface(tab, Typeface.DEFAULT);
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }
}
