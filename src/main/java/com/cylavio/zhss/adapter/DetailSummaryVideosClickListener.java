/*
 * Click handler that reports the "videos" section to the summary adapter's sectionListener when
 * the view is tapped.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

class DetailSummaryVideosClickListener implements View.OnClickListener {
    final DetailSummaryAdapter adapter;

    DetailSummaryVideosClickListener(DetailSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.sectionListener.onSectionClick("videos");
    }
}
