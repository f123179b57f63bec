/*
 * Opens the detail screen for the image object captured at construction, using its key and the
 * adapter's context when the bound view is clicked.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.ImageObjectEntity;
import com.cylavio.zhss.util.Navigator;

class ImageObjectKeyClickListener implements View.OnClickListener {
    final ImageObjectEntity entity;
    final MainChannelImageObjectAdapter adapter;

    ImageObjectKeyClickListener(MainChannelImageObjectAdapter adapter, ImageObjectEntity entity) {
        this.adapter = adapter;
        this.entity = entity;

    }

    @Override
    public void onClick(View v) {
        // The key is read at click time, so the entity's current key is used.
        Navigator.openDetail(adapter.mContext, entity.getKey());
    }
}
