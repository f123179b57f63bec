/*
 * Click handler for one related entry in the numbers detail list. A click opens the entry's
 * structure_query through Navigator, using the related adapter's context and an empty string as
 * the accompanying text.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailNumbersEntity;
import com.cylavio.zhss.util.Navigator;

class DetailNumbersClickListener implements View.OnClickListener {
    final DetailNumbersDetailRelatedAdapter adapter;
    final DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX item;

    DetailNumbersClickListener(DetailNumbersDetailRelatedAdapter adapter, DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The last argument is left empty here; DetailRelationClickListener passes the entry's
        // cname in the same place.
        Navigator.navigate(adapter.mContext, item.structure_query, "");
    }
}
