/*
 * Click handler for an album page. It opens the object whose key is the bound TextEntity's key,
 * using the context held by the AlbumPageBinder that created it.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.Navigator;

class ItemKeyClickListener implements View.OnClickListener {
    final AlbumPageBinder owner;
    final TextEntity entity;
    ItemKeyClickListener(AlbumPageBinder adapter, TextEntity textEntity) {
        this.owner = adapter;
        this.entity = textEntity;
    }

    @Override
    public void onClick(View v) {
        String obj_key = entity.getKey();
        Navigator.openObject(owner.context, obj_key);
    }
}
