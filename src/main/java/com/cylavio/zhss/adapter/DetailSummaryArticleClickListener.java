/*
 * Opens the detail screen for one article object when its view is clicked, passing the object's
 * name as the detail key and the adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.Navigator;

class DetailSummaryArticleClickListener implements View.OnClickListener {
    final DetailDataEntity.BodyBean.ArticlesBean.ObjectsBeanXXXXX object;
    final DetailSummaryArticleAdapter adapter;

    DetailSummaryArticleClickListener(DetailSummaryArticleAdapter adapter, DetailDataEntity.BodyBean.ArticlesBean.ObjectsBeanXXXXX object) {
        this.adapter = adapter;
        this.object = object;
    }

    @Override
    public void onClick(View v) {
        // The name is read at click time, not when the listener is built.
        String key = object.name;
        Navigator.openDetail(adapter.mContext, key);
    }
}
