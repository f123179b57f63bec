/*
 * Turns a click on the summary's video tab into a request to see all videos.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

class SummaryVideosTabListener implements View.OnClickListener {
            final DetailSummaryNewAdapter summaryAdapter;

            SummaryVideosTabListener(final DetailSummaryNewAdapter summaryAdapter) {
                this.summaryAdapter = summaryAdapter;
            }

            @Override
            public void onClick(View v) {
                // seeAllListener must be set before the click, or this call throws a
                // NullPointerException.
                summaryAdapter.seeAllListener.onSeeAll("videos");
            }
        }
