/*
 * Reports a click on the summary's image link to the adapter's seeAllListener, telling it that the
 * "images" section was chosen.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

class DetailSummaryImagesClickListener implements View.OnClickListener {
    final DetailSummaryNewAdapter adapter;

    DetailSummaryImagesClickListener(DetailSummaryNewAdapter detailSummaryNewAdapter) {
        this.adapter = detailSummaryNewAdapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.seeAllListener.onSeeAll("images");
    }
}
