/*
 * Click handler that searches for a hot-search entry's obj_key, not its name, through Navigator,
 * using the hot-search adapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.HotSearchEntity;
import com.cylavio.zhss.util.Navigator;

class HotSearchObjKeyClickListener implements View.OnClickListener {
    final HotSearchEntity entity;
    final HotSearchAdapter adapter;

    HotSearchObjKeyClickListener(HotSearchAdapter adapter, HotSearchEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openSearch(this.adapter.mContext, this.entity.obj_key);
    }
}
