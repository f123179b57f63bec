/*
 * Binds each nested label of a related numbers entry to the shared label layout, showing its
 * obj_name and making the text clickable. It keeps the owning related adapter so that its click
 * listeners can use that adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailNumbersEntity;

import java.util.List;

class DetailNumbersLabelAdapter extends BaseItemAdapter<DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX.ObjectsBeanX> {

    final DetailNumbersDetailRelatedAdapter adapter;

    DetailNumbersLabelAdapter(DetailNumbersDetailRelatedAdapter adapter, Context context, List<DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX.ObjectsBeanX> dataList) {
        super(context, dataList);
        this.adapter = adapter;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.detail_label_item;
    }

    @Override
    protected void bindItem(DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX.ObjectsBeanX item, View view) {
        // The view passed in must come from detail_label_item, which contains label_item_tv.
        final TextView textView = view.findViewById(R.id.label_item_tv);
        textView.setText(item.obj_name);
        // A new listener is set on every bind, so a recycled view always navigates to the label it
        // now shows.
        textView.setOnClickListener(new DetailNumbersItemClickListener(this, item));
    }
}
