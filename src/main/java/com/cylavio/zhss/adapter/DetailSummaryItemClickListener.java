/*
 * Turns a click on any row of DetailSummaryNewAdapter into one "see all" request for the
 * short-text section. The clicked position is not used.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class DetailSummaryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final DetailSummaryNewAdapter adapter;
    DetailSummaryItemClickListener(DetailSummaryNewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        adapter.seeAllListener.onSeeAll("shorttext");
    }
}
