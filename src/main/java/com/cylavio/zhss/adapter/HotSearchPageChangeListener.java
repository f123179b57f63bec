/*
 * Keeps a pager's dot indicators in step with the selected page, using the adapter's currentIndex
 * as the shared record of which dot is lit. It also stops any playing video on every page change.
 */
package com.cylavio.zhss.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import cn.jzvd.Jzvd;

class HotSearchPageChangeListener implements ViewPager.OnPageChangeListener {
    final LinearLayout indicatorLayout;
    final HotSearchAdapter adapter;

    HotSearchPageChangeListener(HotSearchAdapter adapter, LinearLayout layout) {
        this.adapter = adapter;
        this.indicatorLayout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The old dot is dimmed before the new one is lit and currentIndex is updated. Indicator
        // children must cover every page position.
        this.indicatorLayout.getChildAt(this.adapter.currentIndex).setEnabled(false);
        this.indicatorLayout.getChildAt(position).setEnabled(true);
        this.adapter.currentIndex = position;
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
