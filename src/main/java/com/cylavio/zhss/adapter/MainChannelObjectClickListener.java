/*
 * Opens the detail screen for a main channel object when clicked, passing the entity's key, read
 * at click time, together with the main channel adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.ImageObjectEntity;
import com.cylavio.zhss.util.Navigator;

class MainChannelObjectClickListener implements View.OnClickListener {
    final MainChannelAdapter adapter;
    final ImageObjectEntity entity;

    MainChannelObjectClickListener(MainChannelAdapter adapter, ImageObjectEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        String key = entity.getKey();
        Navigator.openDetail(adapter.mContext, key);
    }
}
