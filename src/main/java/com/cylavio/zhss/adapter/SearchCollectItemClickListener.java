/*
 * Item-click handler for a collected-search list. It reports the tap with the list's fronttype,
 * the time in seconds and the tapped item's name, then opens a search.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.SearchCollectData;
import com.cylavio.zhss.bean.SearchObjectData;
import com.cylavio.zhss.util.Navigator;

class SearchCollectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SearchCollectData collectData;
    final SearchCollectAdapter adapter;

    SearchCollectItemClickListener(SearchCollectAdapter searchAdapter, SearchCollectData data) {
        this.adapter = searchAdapter;
        this.collectData = data;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchObjectData corpData = (SearchObjectData) adapter.getData().get(position);
        this.adapter.reportClick(this.collectData.fronttype, (int) (System.currentTimeMillis() / 1000), "", corpData.name);
        // This name comes from collectData.objects at the same position, while the report uses the
        // clicked adapter's data, so both lists must keep the same order and length.
        Navigator.openSearch(this.adapter.mContext, this.collectData.objects.get(position).name);
    }
}
