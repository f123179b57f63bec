/*
 * Child-click handler for the hot-search list. BaseQuickAdapter passes in the tapped child view,
 * and only a tap on text_summary_tv leads to Navigator.openObjectDetail.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.HotSearchEntity;
import com.cylavio.zhss.util.Navigator;

/**
 * A tapped text summary opens the hot-search object's detail on its text tab.
 */
class TextItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Supplies mContext for navigation; the library's adapter argument to onItemChildClick is not
     * used.
     */
    final HotSearchAdapter adapter;
    /**
     * One fixed entity per listener: a tap opens this entity's obj_key whatever position was
     * tapped.
     */
    final HotSearchEntity entity;

    TextItemClickListener(HotSearchAdapter adapter, HotSearchEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.text_summary_tv) {
            Navigator.openObjectDetail(this.adapter.mContext, entity.obj_key, "text_info");
        }
    }
}
