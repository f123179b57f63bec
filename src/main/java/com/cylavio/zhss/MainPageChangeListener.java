/*
 * Only onPageSelected acts. It calls Jzvd.releaseAllVideos, which releases every player of that
 * library, not just the one on the page that was left, while a scroll that doesn't settle on a new
 * page releases nothing.
 */
package com.cylavio.zhss;

import android.support.v4.view.ViewPager;

import cn.jzvd.Jzvd;

/**
 * A video left playing in the channel that was swiped away is stopped when another channel is
 * selected.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainFragment fragment;

    MainPageChangeListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
