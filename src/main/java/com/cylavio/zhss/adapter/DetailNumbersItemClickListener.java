/*
 * Click handler for one nested label under a related numbers entry; a click navigates by the
 * label's name. It reaches the context through the label adapter's parent related adapter, so that
 * parent reference must be set.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailNumbersEntity;
import com.cylavio.zhss.util.Navigator;

class DetailNumbersItemClickListener implements View.OnClickListener {
    final DetailNumbersLabelAdapter parent;
    final DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX.ObjectsBeanX item;

    DetailNumbersItemClickListener(DetailNumbersLabelAdapter parent, DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX.ObjectsBeanX item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // This uses the two-argument navigate form, which takes only the name and no separate
        // display text.
        Navigator.navigate(parent.adapter.mContext, item.name);
    }
}
