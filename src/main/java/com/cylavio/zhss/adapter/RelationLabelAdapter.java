/*
 * Renders relation statistics as label views. Each label uses the detail_label_item layout and
 * shows the bean's text on the bg_ffc31a_3dp background. Resources are read through the outer
 * DetailSummaryNewAdapter's context.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;

import java.util.List;

class RelationLabelAdapter extends BaseItemAdapter<DetailDataEntity.BodyBean.RelationStatBeanX.RelationStatBean> {
    final DetailSummaryNewAdapter adapter;

    RelationLabelAdapter(DetailSummaryNewAdapter adapter, Context context, List list) {
        super(context, list);
        this.adapter = adapter;
    }

    @Override
    protected void bindItem(DetailDataEntity.BodyBean.RelationStatBeanX.RelationStatBean bean, View view) {
        TextView textView = view.findViewById(R.id.label_item_tv);
        // The background is set on every bind, so every label looks the same no matter which view
        // is reused.
        textView.setBackground(this.adapter.mContext.getResources().getDrawable(R.drawable.bg_ffc31a_3dp));
        textView.setText(bean.text);
    }

    @Override
    public int getLayoutResId(int position) {
        // All positions share one layout.
        return R.layout.detail_label_item;
    }
}
