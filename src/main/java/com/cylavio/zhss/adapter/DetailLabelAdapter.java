/*
 * Binds each object entry of a short-text detail as one label row, showing its title and text
 * joined by a colon in the row's single text view. The detail adapter passed in is only stored.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailShortTextEntity;

import java.util.List;

class DetailLabelAdapter extends BaseItemAdapter<DetailShortTextEntity.BodyBean.ObjectsBean> {
    final DetailShortTextDetailLongAdapter detailAdapter;

    DetailLabelAdapter(DetailShortTextDetailLongAdapter adapter, Context context, List list) {
        super(context, list);
        this.detailAdapter = adapter;
    }

    @Override
    protected void bindItem(DetailShortTextEntity.BodyBean.ObjectsBean item, View itemView) {
        TextView labelView = itemView.findViewById(R.id.label_item_tv);
        // An item with title "Age" and text "5" shows as "Age:5".
        labelView.setText(item.title + ":" + item.text);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.detail_label_item;
    }
}
