/*
 * Click handler for a collected search entry. A click passes the entry's structure query and query
 * text to Navigator with the collect adapter's context. It navigates even when the structure query
 * is empty.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.SearchCollectData;
import com.cylavio.zhss.util.Navigator;

/**
 * 收藏
 */
class SearchCollectClickListener implements View.OnClickListener {
    final SearchCollectAdapter adapter;
    final SearchCollectData data;

    SearchCollectClickListener(SearchCollectAdapter adapter, SearchCollectData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Navigator.navigate(adapter.mContext, data.structure_query, data.query_text);
    }
}
