/*
 * Item adapter for the relation-stat labels on the detail page. Each item is inflated from the
 * detail_label_item layout, and its text view shows the item's text on a fixed drawable background
 * loaded through the owning detail adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;

import java.util.List;

class RelationLabelItemAdapter extends BaseItemAdapter<DetailDataEntity.BodyBean.RelationStatBeanX.RelationStatBean> {
    final DetailSummaryAdapter adapter;

    RelationLabelItemAdapter(DetailSummaryAdapter adapter, Context context, List list) {
        super(context, list);
        this.adapter = adapter;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.detail_label_item;
    }

    @Override
    protected void bindItem(DetailDataEntity.BodyBean.RelationStatBeanX.RelationStatBean item, View view) {
        TextView tv = view.findViewById(R.id.label_item_tv);
        tv.setBackground(adapter.mContext.getResources().getDrawable(R.drawable.bg_ffc31a_3dp));
        tv.setText(item.text);
    }
}
