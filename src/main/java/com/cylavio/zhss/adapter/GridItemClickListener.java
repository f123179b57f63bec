/*
 * Click handler for a grid cell. A tap searches for the cell's text entity key through Navigator,
 * using the grid adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.Navigator;

class GridItemClickListener implements View.OnClickListener {
    final TextEntity entity;
    final GridAdapter adapter;

    GridItemClickListener(GridAdapter adapter, TextEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        String key = this.entity.getKey();
        Navigator.openSearch(this.adapter.mContext, key);
    }
}
