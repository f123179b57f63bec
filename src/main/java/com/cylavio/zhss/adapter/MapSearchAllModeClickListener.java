/*
 * Opens the detail page for one entity's key when its view is clicked, using the adapter's
 * context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.Navigator;

class MapSearchAllModeClickListener implements View.OnClickListener {
    final MapSearchAllModeAdapter adapter;
    /**
     * A listener is created per bound entity, so each view opens its own entry.
     */
    final TextEntity entity;

    MapSearchAllModeClickListener(MapSearchAllModeAdapter adapter, TextEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        Navigator.openDetail(this.adapter.mContext, this.entity.getKey());
    }
}
