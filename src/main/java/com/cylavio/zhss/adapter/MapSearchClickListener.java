/*
 * Opens the detail page for one search entity's key on click, using the owning adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.Navigator;

class MapSearchClickListener implements View.OnClickListener {
    final MapSearchAdapter adapter;
    /**
     * Each listener holds its own entity, so each row opens its own entry.
     */
    final TextEntity entity;

    MapSearchClickListener(MapSearchAdapter adapter, TextEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        Navigator.openDetail(this.adapter.mContext, this.entity.getKey());
    }
}
