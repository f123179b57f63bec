/*
 * Click listener bound to one related-object item. The item and the adapter are both captured at
 * construction, so each bind needs a new instance for the item then shown.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.Navigator;

/**
 * Opens a related summary object by its name, using the owning adapter's context.
 */
class DetailSummaryRelatedItemClickListener implements View.OnClickListener {

    final DetailSummaryRelatedAdapter adapter;
    final DetailDataEntity.BodyBean.ImpRelObjectsBean.ObjectsBeanXXX item;

    DetailSummaryRelatedItemClickListener(DetailSummaryRelatedAdapter adapter, DetailDataEntity.BodyBean.ImpRelObjectsBean.ObjectsBeanXXX item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's mContext is handed to Navigator, not the clicked view's context.
        Navigator.navigate(adapter.mContext, item.name);
    }
}
