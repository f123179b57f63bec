/*
 * Click handler for a nested object inside a relation entry. A click navigates to the object's
 * name, using the context of the item adapter that created this listener.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailRelationEntity;
import com.cylavio.zhss.util.Navigator;

class DetailRelationItemClickListener implements View.OnClickListener {
    final DetailRelationItemAdapter adapter;
    final DetailRelationEntity.BodyBean.DataBean.ObjectsBean item;

    DetailRelationItemClickListener(DetailRelationItemAdapter adapter, DetailRelationEntity.BodyBean.DataBean.ObjectsBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Navigator.navigate(adapter.mContext, item.name);
    }
}
