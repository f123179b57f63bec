/*
 * Click handler for a similar-item entry's name. A tap searches for that name through Navigator,
 * using the context of the adapter that built the listener.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailSimilarEntity;
import com.cylavio.zhss.util.Navigator;

class DetailSimilarNameClickListener implements View.OnClickListener {
    final DetailSimilarEntity.BodyBean.ObjectsBean similarItem;
    final DetailSimilarAdapter adapter;

    DetailSimilarNameClickListener(DetailSimilarAdapter adapter, DetailSimilarEntity.BodyBean.ObjectsBean item) {
        this.adapter = adapter;
        this.similarItem = item;
    }

    @Override
    public void onClick(View v) {
        Navigator.openSearch(this.adapter.mContext, this.similarItem.name);
    }
}
