/*
 * Click handler for one relation entry. A click opens the entry's structure_query, with its cname
 * as the accompanying text, using the relation adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailRelationEntity;
import com.cylavio.zhss.util.Navigator;

class DetailRelationClickListener implements View.OnClickListener {
    final DetailRelationAdapter adapter;
    final DetailRelationEntity.BodyBean.DataBean bean;

    DetailRelationClickListener(DetailRelationAdapter adapter, DetailRelationEntity.BodyBean.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Navigator.navigate(adapter.mContext, bean.structure_query, bean.cname);
    }
}
