/*
 * Click listener that ties one SmartEntity to its SmartRelatedAdapter. The key is read on tap and
 * passed with that adapter's mContext, so each bound row needs its own instance.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.Navigator;

class SmartRelatedClickListener implements View.OnClickListener {
    final SmartRelatedAdapter adapter;
    final SmartEntity entity;

    SmartRelatedClickListener(SmartRelatedAdapter adapter, SmartEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Opens the detail for the captured entity's key.
        Navigator.openDetail(adapter.mContext, entity.getKey());
    }
}
