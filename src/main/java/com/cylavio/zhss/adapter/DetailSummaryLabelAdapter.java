/*
 * Renders the tags of an important related object as plain text labels in the shared label layout.
 * It keeps a reference to the owning related adapter, passed in at construction.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;

import java.util.List;

class DetailSummaryLabelAdapter extends BaseItemAdapter<DetailDataEntity.BodyBean.ImpRelObjectsBean.ObjectsBeanXXX.TagsBeanX> {

    final DetailSummaryRelatedAdapter adapter;

    DetailSummaryLabelAdapter(DetailSummaryRelatedAdapter adapter, Context context, List<DetailDataEntity.BodyBean.ImpRelObjectsBean.ObjectsBeanXXX.TagsBeanX> dataList) {
        super(context, dataList);
        this.adapter = adapter;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.detail_label_item;
    }

    /**
     * Only the tag name is set. No click listener is attached, unlike DetailNumbersLabelAdapter,
     * so these labels do not navigate when tapped.
     */
    @Override
    protected void bindItem(DetailDataEntity.BodyBean.ImpRelObjectsBean.ObjectsBeanXXX.TagsBeanX item, View view) {
        ((TextView) view.findViewById(R.id.label_item_tv)).setText(item.name);
    }

}
