/*
 * Click handler that asks the detail adapter's section listener to open the section keyed
 * "videos".
 */
package com.cylavio.zhss.adapter;

import android.view.View;

class VideoTabClickListener implements View.OnClickListener {
    final DetailSummaryAdapter adapter;

    VideoTabClickListener(DetailSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        adapter.sectionListener.onSectionClick("videos");
    }
}
