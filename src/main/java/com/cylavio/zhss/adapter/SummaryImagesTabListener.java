/*
 * Turns a click on any item in the summary's image list into a request to see all images.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class SummaryImagesTabListener implements BaseQuickAdapter.OnItemClickListener {
            final DetailSummaryNewAdapter summaryAdapter;

            SummaryImagesTabListener(final DetailSummaryNewAdapter summaryAdapter) {
                this.summaryAdapter = summaryAdapter;
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The clicked position is ignored, so every item gives the same "images" request.
                summaryAdapter.seeAllListener.onSeeAll("images");
            }
        }
