/*
 * Listens to the detail screen's ViewPager. Only page selection does anything; the scroll and
 * scroll-state callbacks are left empty.
 */
package com.cylavio.zhss;

import android.support.v4.view.ViewPager;

import cn.jzvd.Jzvd;

/**
 * A video left playing on the detail page that was swiped away is stopped when another page is
 * selected.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final NewDetailActivity activity;

    PageChangeListener(NewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Releases every Jzvd player, not only the one on the previous page, so whatever was
        // playing stops whichever page is chosen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
