/*
 * Keeps the dot indicators under the main channel image pager in sync. The dot at the previous
 * imgPageIndex is disabled and the newly selected one enabled. The index is updated last, so it
 * always names the enabled dot.
 */
package com.cylavio.zhss.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class MainChannelPageListener implements ViewPager.OnPageChangeListener {
    final MainChannelAdapter adapter;
    final LinearLayout layout;

    MainChannelPageListener(MainChannelAdapter adapter, LinearLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int arg0) {
        layout.getChildAt(adapter.imgPageIndex).setEnabled(false);
        layout.getChildAt(arg0).setEnabled(true);
        adapter.imgPageIndex = arg0;
    }

    public void onPageScrollStateChanged(int arg0) {
    }
}
