/*
 * Click handler for a hot-search entry's name. A tap opens a search for that name through
 * Navigator, using the hot-search adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.BaseHotSearchEntity;
import com.cylavio.zhss.util.Navigator;

class HotSearchNameClickListener implements View.OnClickListener {
    final HotSearchAdapter adapter;
    final BaseHotSearchEntity hotSearchEntity;

    HotSearchNameClickListener(HotSearchAdapter adapter, BaseHotSearchEntity entity) {
        this.adapter = adapter;
        this.hotSearchEntity = entity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openSearch(this.adapter.mContext, this.hotSearchEntity.name);
    }
}
