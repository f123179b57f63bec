/*
 * Handles taps on a list item's iv_delete child view and ignores taps on any other child. It reads
 * the tapped entity's id, stores the position in activity.selectedPosition, and then calls
 * activity.submitCommit with that id.
 */
package com.cylavio.zhss;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.MineAllUserListEntity;

class CommitItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CommitActivity activity;

    CommitItemChildClickListener(CommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            MineAllUserListEntity item = (MineAllUserListEntity) adapter.getData().get(position);
            String geId = item.getId();
            activity.selectedPosition = position;
            activity.submitCommit(geId);
        }
    }
}
