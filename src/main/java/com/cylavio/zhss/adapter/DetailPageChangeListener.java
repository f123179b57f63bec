/*
 * Keeps a row of indicator views in step with the detail ViewPager and stops video playback
 * whenever the selected page changes.
 */
package com.cylavio.zhss.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import cn.jzvd.Jzvd;

class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final DetailSummaryAdapter adapter;
    final LinearLayout layout;

    DetailPageChangeListener(DetailSummaryAdapter adapter, LinearLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageSelected(int position) {
        // The old indicator is disabled before tabPosition is overwritten; with the steps swapped,
        // moving from page 0 to 2 would disable child 2 and leave child 0 enabled.
        layout.getChildAt(adapter.tabPosition).setEnabled(false);
        layout.getChildAt(position).setEnabled(true);
        adapter.tabPosition = position;
        // Releases every player through the video library's static state, so a video on the page
        // being left does not keep playing.
        Jzvd.releaseAllVideos();
    }

    public void onPageScrollStateChanged(int state) {

    }
}
