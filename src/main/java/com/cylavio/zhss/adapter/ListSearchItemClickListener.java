/*
 * Click listener that captures one TextEntity and its ListSearchAdapter when built, so a recycled
 * row needs a fresh instance.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.Navigator;

class ListSearchItemClickListener implements View.OnClickListener {
    final ListSearchAdapter adapter;
    final TextEntity entity;

    ListSearchItemClickListener(ListSearchAdapter adapter, TextEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    /**
     * Opens a search for the entity's key, using the list adapter's context.
     */
    public void onClick(View v) {
        // The key is read at click time, not when the listener is made.
        Navigator.openSearch(adapter.mContext, entity.getKey());
    }
}
