/*
 * Opens the detail page for a structure article item's key on click, using the article adapter's
 * context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.Navigator;

class StructureArticleItemClickListener implements View.OnClickListener {
    final StructureArticleAdapter adapter;
    /**
     * Each listener holds its own entity, so each clicked item opens its own page.
     */
    final TextEntity entity;

    StructureArticleItemClickListener(StructureArticleAdapter adapter, TextEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        Navigator.openDetail(this.adapter.mContext, this.entity.getKey());
    }
}
