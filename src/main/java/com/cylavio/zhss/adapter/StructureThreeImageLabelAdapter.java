/*
 * Adapts a list of label strings for BaseItemAdapter. Each string is bound into the single
 * detail_label_item layout, with the text colour looked up through the owning
 * StructureArticleAdapter.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;

import java.util.List;

/**
 * Label chips for StructureArticleAdapter. Every chip gets the same background and black text.
 */
class StructureThreeImageLabelAdapter extends BaseItemAdapter<String>
{

    final StructureArticleAdapter adapter;

    /**
     * The list is raw, and bindItem takes each element as a String, so the list must hold only
     * Strings.
     */
    StructureThreeImageLabelAdapter(StructureArticleAdapter structurearticleadapter, Context context, List list)
    {
        super(context, list);
        adapter = structurearticleadapter;
    }

    @Override
    protected void bindItem(String s, View view)
    {
        // findViewById returns null if the view lacks label_item_tv, and the next line would then
        // throw.
        TextView textview = (TextView)view.findViewById(R.id.label_item_tv);
        // Background and colour are set on every bind, so a recycled view never keeps other
        // styling.
        textview.setBackgroundResource(R.drawable.bg_ffc31a_3dp);
        // The colour is read through the owning adapter's mContext, so that adapter must have a
        // context before labels are bound.
        textview.setTextColor(((BaseQuickAdapter) (adapter)).mContext.getResources().getColor(R.color.black));
        textview.setText(s);
    }

    @Override
    public int getLayoutResId(int i)
    {
        // Every position uses the same layout, whatever the index.
        return R.layout.detail_label_item;
    }
}
