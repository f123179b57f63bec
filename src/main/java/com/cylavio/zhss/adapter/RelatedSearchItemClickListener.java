/*
 * Turns a click on a related-search row into a keyword callback on the SmartRelatedAdapter's
 * listener. The keyword is taken at the clicked position from the entity's related search list, so
 * that list must be in the same order as the clicked rows.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.SmartEntity;

/**
 * 相关搜索子项点击监听器
 * 用于处理相关搜索子项的点击事件
 */
class RelatedSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SmartRelatedAdapter adapter;
    final SmartEntity entity;

    RelatedSearchItemClickListener(SmartRelatedAdapter adapter, SmartEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter hides the field, so this.adapter names the SmartRelatedAdapter
        // rather than the clicked adapter.
        this.adapter.listener.onRelatedKeywordClick(entity.getRelatedSearchList().get(position));
    }
}
