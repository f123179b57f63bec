/*
 * Opens the detail screen for a tapped list row: the row's item is taken from the adapter's data
 * at the tapped position and its obj_key goes to Navigator.openDetail with the CommitActivity's
 * context.
 */
package com.cylavio.zhss;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.MineAllUserListEntity;
import com.cylavio.zhss.util.Navigator;

class CommitItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final CommitActivity activity;

    CommitItemClickListener(CommitActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The cast assumes every item in the adapter's data is a MineAllUserListEntity.
        MineAllUserListEntity entity = (MineAllUserListEntity) baseQuickAdapter.getData().get(position);
        //跳到详情
        Navigator.openDetail(activity.context, entity.getObj_key());
    }
}
