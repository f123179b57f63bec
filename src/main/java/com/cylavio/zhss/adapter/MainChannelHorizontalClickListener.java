/*
 * Holds one OtherObjectContentEntity and its MainChannelObjectHorizontalAdapter. A tap can then
 * reach Navigator with the adapter's mContext instead of the clicked view's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.OtherObjectContentEntity;
import com.cylavio.zhss.util.Navigator;

class MainChannelHorizontalClickListener implements View.OnClickListener {
    /**
     * Used only for its mContext.
     */
    final MainChannelObjectHorizontalAdapter adapter;
    final OtherObjectContentEntity entity;

    MainChannelHorizontalClickListener(MainChannelObjectHorizontalAdapter adapter, OtherObjectContentEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Opens the detail for the entity captured when this listener was made.
        Navigator.openDetail(adapter.mContext, entity.getKey());
    }
}
