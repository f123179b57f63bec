/*
 * Click listener that reads the DetailSummaryAdapter's sectionListener at click time, so a
 * listener set or replaced after binding is still used.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

/**
 * Forwards a tap on the images section as "images". sectionListener must be set by then.
 */
class DetailSummaryImagesSectionClickListener implements View.OnClickListener {
    final DetailSummaryAdapter adapter;

    DetailSummaryImagesSectionClickListener(DetailSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.sectionListener.onSectionClick("images");
    }
}
