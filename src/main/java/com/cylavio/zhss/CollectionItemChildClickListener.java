/*
 * Turns a tap on a row's delete icon in the collection list into a request. The row's position is
 * stored on the activity, then the id of the row's item is passed to loadByType.
 */
package com.cylavio.zhss;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.MineAllUserListEntity;

import java.util.List;

class CollectionItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CollectionActivity activity;

    CollectionItemChildClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            List<MineAllUserListEntity> list = baseQuickAdapter.getData();
            MineAllUserListEntity mineAllUserListEntity = list.get(position);
            String id = mineAllUserListEntity.getId();
            // The position is stored on the activity before loadByType(id) is called. Taps on any
            // other child view of the row fall through and do nothing.
            activity.removeIndex = position;
            activity.loadByType(id);
        }
    }
}
