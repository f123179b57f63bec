package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.BaseHotSearchEntity;

/**
 * Toggles a row open or closed based on the entity's current state.
 */
class HotSearchExpandClickListener implements View.OnClickListener {
    final BaseHotSearchEntity entity;
    final HotSearchAdapter adapter;
    /**
     * Fixed when the listener is built. The listener must be rebuilt on rebind, or a shifted list
     * toggles the wrong row.
     */
    final int position;

    HotSearchExpandClickListener(HotSearchAdapter adapter, BaseHotSearchEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.entity.isExpanded()) {
            this.adapter.collapse(this.position);
        } else {
            this.adapter.expand(this.position);
        }

    }
}
