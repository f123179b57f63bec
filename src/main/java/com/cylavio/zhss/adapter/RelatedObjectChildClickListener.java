/*
 * Child-click handler for a related-object group list. It ignores the position, and only the
 * tv_number_all child acts.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;

/**
 * A related-object group's "全部" moves the detail pager to the relation tab.
 */
class RelatedObjectChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DetailSummaryNewAdapter adapter;

    RelatedObjectChildClickListener(DetailSummaryNewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_number_all) {
            // seeAllListener is read from the outer DetailSummaryNewAdapter at click time, so it
            // must be set first.
            this.adapter.seeAllListener.onSeeAll("relation");
        }
    }
}
