/*
 * Click listener that ties one SmartEntity to its SmartMultipleAdapter, whose mContext is used for
 * navigation. The entity's key is read only on tap.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.Navigator;

class SmartMultipleClickListener implements View.OnClickListener {
    final SmartMultipleAdapter adapter;
    final SmartEntity entity;

    SmartMultipleClickListener(SmartMultipleAdapter adapter, SmartEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Opens the detail for the captured entity's key.
        Navigator.openDetail(adapter.mContext, entity.getKey());
    }
}
