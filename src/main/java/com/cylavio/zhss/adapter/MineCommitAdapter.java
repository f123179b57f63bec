/*
 * Binds the user's comment rows. Each row shows the creation time, the comment content and the
 * commented object's name, and its delete icon is registered as a child click for the adapter's
 * listener.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.MineAllUserListEntity;

import java.util.List;

public class MineCommitAdapter extends BaseQuickAdapter<MineAllUserListEntity, BaseViewHolder> {
    private List<MineAllUserListEntity> entities;

    public MineCommitAdapter(@LayoutRes int layoutResId, @Nullable List<MineAllUserListEntity> data) {
        super(layoutResId, data);
        entities = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAllUserListEntity item) {
        // The time is shown exactly as received, unlike MineAllUserListAdapter, which normalizes
        // it.
        helper.setText(R.id.tv_commit_time, item.getCtime());
        helper.setText(R.id.tv_commit_content, item.getContent());
        helper.setText(R.id.tv_info, item.getObj_name());
        helper.addOnClickListener(R.id.iv_delete);
    }

}
