/*
 * Click handler for a related image in the summary detail view. A click navigates to the object's
 * name, using the image adapter's context. It holds only these two references.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.Navigator;

class DetailSummaryImageClickListener implements View.OnClickListener {

    final DetailSummaryRelatedImageAdapter adapter;
    final DetailDataEntity.BodyBean.RelatedObjectsBean.ObjectsBeanXXXXXX item;

    DetailSummaryImageClickListener(DetailSummaryRelatedImageAdapter adapter, DetailDataEntity.BodyBean.RelatedObjectsBean.ObjectsBeanXXXXXX item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Navigator.navigate(adapter.mContext, item.name);
    }
}
