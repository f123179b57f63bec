/*
 * Dispatches taps on a smart result row by child view id. The name searches for the entity's name
 * with its key. The detail text opens the entity's detail screen. The image, message and back
 * views search by name with an empty key and the flag true. Other ids do nothing.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.Navigator;

class SmartItemChildDispatcher implements BaseQuickAdapter.OnItemChildClickListener {
    final SmartAdapter adapter;

    SmartItemChildDispatcher(SmartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        // The entity, key and name are read before the switch, even for ids that do not use them.
        SmartEntity smartEntity = (SmartEntity) adapter.getData().get(position);
        String key = smartEntity.getKey();
        String text = smartEntity.getName();
        switch (v.getId()) {
            case R.id.tv_name:
                this.adapter.listener.onSearch(text, key, false);
                break;
            case R.id.tv_detail_smart:
                Navigator.openDetail(this.adapter.mContext, smartEntity.getKey());
                break;
            case R.id.iv_smart:
            case R.id.tv_message:
            case R.id.back_layout:
                this.adapter.listener.onSearch(text, "", true);
                break;
        }
    }
}
