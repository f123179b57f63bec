/*
 * Binds label entities to rows that show the label name. Each row opens the label's own click
 * handling.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.LabelEntity;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<LabelEntity,BaseViewHolder> {
    public LabelAdapter(@LayoutRes int layoutResId, @Nullable List<LabelEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelEntity item) {
        helper.setText(R.id.tv_flag, item.getName());
        // A new listener is attached on every bind, so a recycled row always acts on the item it
        // currently shows, not on an older one.
        helper.itemView.setOnClickListener(new LabelClickListener(this, item));
    }
}
