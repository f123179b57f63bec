/*
 * Shows the tags of an article's head section as labels that all use one layout. Each label gets a
 * click listener tied to its own tag. The adapter keeps the activity so that the listener can
 * navigate from it.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.adapter.BaseItemAdapter;
import com.cylavio.zhss.bean.DetailDataEntity;

import java.util.List;

class TagAdapter extends BaseItemAdapter<DetailDataEntity.HeadBean.TagsBean> {
    final NewDetailActivity activity;

    TagAdapter(NewDetailActivity activity, Context context, List mData) {
        super(context, mData);
        this.activity = activity;
    }

    @Override
    protected void bindItem(DetailDataEntity.HeadBean.TagsBean headBean, View convertView) {
        TextView tvLabel = convertView.findViewById(R.id.label_item_tv);
        tvLabel.setText(headBean.name);
        tvLabel.setOnClickListener(new TagClickListener(this, headBean));
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.detail_article_label_item;
    }
}
