/*
 * Click handler for a news item. It first reports the click to the article list adapter, then
 * opens a search for the item's key.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.NewsEntity;
import com.cylavio.zhss.util.Navigator;

class NewsSearchClickListener implements View.OnClickListener {
    final NewsEntity entity;
    final SearchCollectArticleListAdapter adapter;

    NewsSearchClickListener(SearchCollectArticleListAdapter adapter, NewsEntity entity) {
        super();
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Seconds since the epoch, narrowed to int, passed as the second argument of reportClick.
        int pos = (int) (System.currentTimeMillis() / 1000);
        this.adapter.reportClick(this.entity.getFrontType(), pos,"", this.entity.getKey());
        Navigator.openSearch(this.adapter.mContext, this.entity.getKey());
    }
}
