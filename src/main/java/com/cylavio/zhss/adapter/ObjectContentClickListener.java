/*
 * Opens one object's page from a content row. It reads the key from the bound entity at click time
 * and passes it with the adapter's mContext to Navigator.openObjectByKey.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.ObjectContentEntity;
import com.cylavio.zhss.util.Navigator;

class ObjectContentClickListener implements View.OnClickListener {
    final ObjectAdapter adapter;
    final ObjectContentEntity entity;

    ObjectContentClickListener(ObjectAdapter objectAdapter, ObjectContentEntity objectContentEntity) {
        this.adapter = objectAdapter;
        this.entity = objectContentEntity;
    }

    @Override
    public void onClick(View view) {
        String key = this.entity.getKey();
        Navigator.openObjectByKey(this.adapter.mContext, key);
    }
}
