package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.bean.BaseHotSearchEntity;

/**
 * Toggles a row open or closed based on the entity's current state.
 */
class HotSearchExpandClickListener implements View.OnClickListener {
    final BaseHotSearchEntity entity;
    final HotSearchAdapter adapter;
    /**
     * The row's holder: its position is read at the tap, after rows above it were expanded or
     * collapsed.
     */
    final BaseViewHolder holder;

    HotSearchExpandClickListener(HotSearchAdapter adapter, BaseHotSearchEntity entity, BaseViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.entity.isExpanded()) {
            this.adapter.collapse(this.holder.getAdapterPosition());
        } else {
            this.adapter.expand(this.holder.getAdapterPosition());
        }

    }
}
