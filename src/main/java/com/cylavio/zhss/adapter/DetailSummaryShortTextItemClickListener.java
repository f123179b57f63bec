/*
 * Item-click handler for the summary's short-text list. Any tap, at any position, reports the
 * "shorttext" section to the summary adapter's sectionListener.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class DetailSummaryShortTextItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final DetailSummaryAdapter adapter;

    DetailSummaryShortTextItemClickListener(DetailSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        this.adapter.sectionListener.onSectionClick("shorttext");
    }
}
