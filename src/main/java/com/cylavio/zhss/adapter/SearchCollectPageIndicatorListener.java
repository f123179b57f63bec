/*
 * Keeps a row of page-indicator dots in step with a pager by enabling only the dot whose index
 * equals the selected page. No previous index is stored.
 */
package com.cylavio.zhss.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class SearchCollectPageIndicatorListener implements ViewPager.OnPageChangeListener {
    final SearchCollectAdapter searchAdapter;
    final LinearLayout indicatorLayout;

    SearchCollectPageIndicatorListener(SearchCollectAdapter adapter, LinearLayout layout) {
        this.searchAdapter = adapter;
        this.indicatorLayout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int i;
        // Every child is visited. For page 2 of 4, dot 2 is enabled and dots 0, 1 and 3 are
        // disabled; a page past the last dot leaves all dots disabled.
        for(i = 0; i < this.indicatorLayout.getChildCount(); ++i) {
            if (position == i) {
                this.indicatorLayout.getChildAt(i).setEnabled(true);
            } else {
                this.indicatorLayout.getChildAt(i).setEnabled(false);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
