/*
 * Adapts the fragment's list of relation statistics into label items inflated from
 * detail_label_item. Each item's text view gets the same fixed background drawable and shows the
 * entry's text field.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.adapter.BaseItemAdapter;
import com.cylavio.zhss.bean.DetailRelationEntity;

import java.util.List;

class DetailRelationLabelAdapter extends BaseItemAdapter<DetailRelationEntity.BodyBean.RelationStatBeanX.RelationStatBean> {
    final DetailRelationFragment fragment;

    DetailRelationLabelAdapter(DetailRelationFragment fragment, Context context, List list) {
        super(context, list);
        this.fragment = fragment;
    }

    @Override
    protected void bindItem(DetailRelationEntity.BodyBean.RelationStatBeanX.RelationStatBean entity, View view) {
        TextView textView = (TextView) view.findViewById(R.id.label_item_tv);
        textView.setBackgroundResource(R.drawable.bg_ffc31a_3dp);
        textView.setText(entity.text);
    }

    @Override
    public int getLayoutResId(int i) {
        // The position is ignored, so every item uses this one layout.
        return R.layout.detail_label_item;
    }
}
