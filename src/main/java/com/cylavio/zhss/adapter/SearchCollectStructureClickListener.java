/*
 * Click handler for a collected search entry that first reports the click through the collect
 * adapter, then opens the entry's structure query. The report carries the entry's fronttype, the
 * current time and the query.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.SearchCollectData;
import com.cylavio.zhss.util.Navigator;

class SearchCollectStructureClickListener implements View.OnClickListener {
    final SearchCollectAdapter adapter;
    final SearchCollectData data;

    SearchCollectStructureClickListener(SearchCollectAdapter adapter, SearchCollectData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The time is in whole seconds since the epoch. The report is sent before navigation
        // starts.
        adapter.reportClick(data.fronttype, (int) (System.currentTimeMillis() / 1000), data.structure_query, "");
        Navigator.navigate(adapter.mContext, data.structure_query, data.query_text);
    }
}
