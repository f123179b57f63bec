/*
 * Opens the Navigator page for the object behind a praise entry on click, using its obj_key and
 * the owning PraiseMeAdapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.PraiseMeEntity;
import com.cylavio.zhss.util.Navigator;

class PraiseMeClickListener implements View.OnClickListener {
    final PraiseMeAdapter adapter;
    /**
     * Each listener carries the entry it was built with.
     */
    final PraiseMeEntity.DataBean data;

    PraiseMeClickListener(PraiseMeAdapter adapter, PraiseMeEntity.DataBean data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Navigator.open(this.adapter.mContext, this.data.obj_key);
    }
}
