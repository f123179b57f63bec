/*
 * Item-click handler for the summary's image list. Any tap, whatever its position, reports the
 * "images" section to the summary adapter's sectionListener.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class DetailSummaryImagesItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final DetailSummaryAdapter adapter;

    DetailSummaryImagesItemClickListener(DetailSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        this.adapter.sectionListener.onSectionClick("images");
    }
}
