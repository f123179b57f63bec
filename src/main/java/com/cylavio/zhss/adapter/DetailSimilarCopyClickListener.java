/*
 * Click handler for a similar-item entry: a tap runs a search for the entry's name through
 * Navigator, using the owning adapter's context. The name is read when the tap happens.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailSimilarEntity;
import com.cylavio.zhss.util.Navigator;

class DetailSimilarCopyClickListener implements View.OnClickListener {
    final DetailSimilarEntity.BodyBean.ObjectsBean similarItem;
    final DetailSimilarAdapter adapter;

    DetailSimilarCopyClickListener(DetailSimilarAdapter adapter, DetailSimilarEntity.BodyBean.ObjectsBean item) {
        this.adapter = adapter;
        this.similarItem = item;
    }

    @Override
    public void onClick(View v) {
        String name = this.similarItem.name;
        Navigator.openSearch(this.adapter.mContext, name);
    }
}
