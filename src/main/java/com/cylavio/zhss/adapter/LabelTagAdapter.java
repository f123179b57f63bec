/*
 * Binds each label string of a structure article to a text view with the bg_ffc31a_3dp background
 * and black text. Every position uses detail_label_item. Resources are read through the owning
 * StructureArticleAdapter's context.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;

import java.util.List;

/**
 * 标签项适配器
 * 用于显示标签项列表
 */
class LabelTagAdapter extends BaseItemAdapter<String> {
    final StructureArticleAdapter structureAdapter;

    LabelTagAdapter(StructureArticleAdapter adapter, Context context, List data) {
        super(context, data);
        this.structureAdapter = adapter;
    }

    @Override
    protected void bindItem(String data, View itemView) {
        TextView labelTextView = itemView.findViewById(R.id.label_item_tv);
        labelTextView.setBackgroundResource(R.drawable.bg_ffc31a_3dp);
        labelTextView.setTextColor(structureAdapter.mContext.getResources().getColor(R.color.black));
        labelTextView.setText(data);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.detail_label_item;
    }
}
