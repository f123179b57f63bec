/*
 * Marks the selected ViewPager page by enabling its indicator child in a LinearLayout. The last
 * selected index is kept in the adapter's audioPageIndex, not in this listener.
 */
package com.cylavio.zhss.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class MainChannelPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainChannelAdapter adapter;
    final LinearLayout layout;

    MainChannelPageChangeListener(MainChannelAdapter adapter, LinearLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Order matters. Disabling before enabling keeps a reselected page lit: with old index 2
        // and new index 2, the child ends up enabled.
        layout.getChildAt(adapter.audioPageIndex).setEnabled(false);
        layout.getChildAt(position).setEnabled(true);
        adapter.audioPageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
