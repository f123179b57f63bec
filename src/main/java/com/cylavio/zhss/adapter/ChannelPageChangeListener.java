/*
 * Keeps one indicator child of a LinearLayout enabled to mark the selected ViewPager page, and
 * stores the last selected index in the adapter's playerPageIndex.
 */
package com.cylavio.zhss.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class ChannelPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainChannelAdapter adapter;
    final LinearLayout layout;

    ChannelPageChangeListener(MainChannelAdapter adapter, LinearLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The old indicator is disabled before the new one is enabled. Selecting the same index
        // still leaves it enabled. The layout needs a child for every page index.
        layout.getChildAt(adapter.playerPageIndex).setEnabled(false);
        layout.getChildAt(position).setEnabled(true);
        adapter.playerPageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
