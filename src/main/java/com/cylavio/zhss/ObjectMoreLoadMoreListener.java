/*
 * When the list asks for more items, it advances the activity's page number by one and then asks
 * the activity to load that page.
 */
package com.cylavio.zhss;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ObjectMoreLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final ObjectMoreActivity activity;
    ObjectMoreLoadMoreListener(ObjectMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.pageNum++;
        activity.loadMore();
    }
}
