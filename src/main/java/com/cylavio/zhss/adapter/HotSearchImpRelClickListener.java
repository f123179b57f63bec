/*
 * Click handler for a related object in a hot-search entry. A tap searches for that object's name
 * through Navigator, using the context of the adapter that built the listener.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.HotSearchEntity;
import com.cylavio.zhss.util.Navigator;

class HotSearchImpRelClickListener implements View.OnClickListener {
    final HotSearchEntity.ImpRelObjectsBean.ObjectsBean bean;

    final HotSearchImpRelAdapter adapter;

    HotSearchImpRelClickListener(HotSearchImpRelAdapter adapter, HotSearchEntity.ImpRelObjectsBean.ObjectsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Navigator.openSearch(this.adapter.mContext, this.bean.name);
    }
}
