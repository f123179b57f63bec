/*
 * Keeps a summary's page indicator in step with its pager and stops video playback when the page
 * changes. The last selected page is stored on the summary adapter as itemOffset, shared with
 * whoever set it up.
 */
package com.cylavio.zhss.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import cn.jzvd.Jzvd;

class SummaryPageChangeListener implements ViewPager.OnPageChangeListener {
                final DetailSummaryNewAdapter summaryAdapter;
                final LinearLayout indicatorLayout;

                SummaryPageChangeListener(final DetailSummaryNewAdapter summaryAdapter, final LinearLayout indicatorLayout) {
                    this.summaryAdapter = summaryAdapter;
                    this.indicatorLayout = indicatorLayout;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // itemOffset must already be a valid indicator index, or getChildAt returns
                    // null and this line throws. For example, going from page 0 to page 2 disables
                    // dot 0, enables dot 2, and stores 2.
                    indicatorLayout.getChildAt(summaryAdapter.itemOffset).setEnabled(false);
                    indicatorLayout.getChildAt(position).setEnabled(true);
                    summaryAdapter.itemOffset = position;
                    // Releasing every player on each page change means a video started on the
                    // previous page does not keep playing.
                    Jzvd.releaseAllVideos();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            }
