/*
 * Opens a search for the entity's key when the view is clicked, starting navigation with the
 * owning short-text adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.Navigator;

/**
 * 文本实体点击监听器
 * 用于处理文本实体的点击事件
 */
class TextEntityClickListener implements View.OnClickListener {
    final MainChannelShortTextObjectAdapter adapter;
    final TextEntity entity;

    TextEntityClickListener(MainChannelShortTextObjectAdapter adapter, TextEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        String searchText = entity.getKey();
        Navigator.openSearch(adapter.mContext, searchText);
    }
}
