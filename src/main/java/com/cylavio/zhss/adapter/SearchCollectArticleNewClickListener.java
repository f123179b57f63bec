/*
 * Click handler for a collected article row. It reports the click with the item's fronttype, the
 * current time in seconds and its name, then opens a search for that name.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.SearchObjectData;
import com.cylavio.zhss.util.Navigator;

class SearchCollectArticleNewClickListener implements View.OnClickListener {
    final SearchObjectData collectData;

    final SearchCollectArticleListNewAdapter adapter;

    SearchCollectArticleNewClickListener(SearchCollectArticleListNewAdapter adapter, SearchObjectData data) {
        this.adapter = adapter;
        this.collectData = data;
    }

    @Override
    public void onClick(View v) {
        // Read once so that the report and the search use the same value.
        String dataName = this.collectData.name;
        int pos = (int) (System.currentTimeMillis() / 1000);
        this.adapter.reportSearchClick(this.collectData.fronttype, pos, "", dataName);
        Navigator.openSearch(this.adapter.mContext, dataName);
    }
}
