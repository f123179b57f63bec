/*
 * Opens an object from the structure-search grid when a cell is clicked. It passes the entity's
 * key, read at click time, with the adapter's mContext to Navigator.openObjectByKey.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.Navigator;

class StructureObjectClickListener implements View.OnClickListener {
    final StructureObjectGridAdapter adapter;
    final TextEntity entity;

    StructureObjectClickListener(StructureObjectGridAdapter structureObjectGridAdapter, TextEntity textEntity) {
        this.adapter = structureObjectGridAdapter;
        this.entity = textEntity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openObjectByKey(this.adapter.mContext, this.entity.getKey());
    }
}
