/*
 * Click handler for a collected search entry that navigates only when the entry has a structure
 * query. It passes the query text along, using the collect adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.view.View;

import com.cylavio.zhss.bean.SearchCollectData;
import com.cylavio.zhss.util.Navigator;

class SearchCollectQueryClickListener implements View.OnClickListener {
    final SearchCollectAdapter adapter;
    final SearchCollectData data;

    SearchCollectQueryClickListener(SearchCollectAdapter adapter, SearchCollectData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats null and "" alike, so entries without a structure query ignore
        // the click.
        if (!TextUtils.isEmpty(data.structure_query)) {
            Navigator.navigate(adapter.mContext, data.structure_query, data.query_text);
        }
    }
}
