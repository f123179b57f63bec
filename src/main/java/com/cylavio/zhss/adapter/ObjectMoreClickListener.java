/*
 * Opens an object from the "more" list when its row is clicked. It reads the entity's key at click
 * time and hands it to Navigator.openObjectByKey with the adapter's mContext.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.ObjectContentEntity;
import com.cylavio.zhss.util.Navigator;

class ObjectMoreClickListener implements View.OnClickListener {
    final ObjectMoreAdapter adapter;
    final ObjectContentEntity entity;

    ObjectMoreClickListener(ObjectMoreAdapter objectMoreAdapter, ObjectContentEntity objectContentEntity) {
        this.adapter = objectMoreAdapter;
        this.entity = objectContentEntity;
    }

    @Override
    public void onClick(View v) {
        String key = this.entity.getKey();
        Navigator.openObjectByKey(this.adapter.mContext, key);
    }
}
