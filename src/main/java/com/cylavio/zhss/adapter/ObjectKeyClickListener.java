/*
 * Opens the detail screen for a text entity when clicked, using the entity's key and the object
 * adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.Navigator;

class ObjectKeyClickListener implements View.OnClickListener {
    final MainChannelObjectAdapter adapter;
    final TextEntity entity;

    ObjectKeyClickListener(MainChannelObjectAdapter adapter, TextEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        String key = entity.getKey();
        Navigator.openDetail(adapter.mContext, key);
    }
}
