/*
 * Binds each TextEntity into a single row layout supplied by the caller, filling the title,
 * summary and channel-name ids and attaching a TextEntityClickListener. The layout passed in must
 * contain all three ids for the text to appear.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TextEntity;

import java.util.List;

/**
 * 文章类别列表的adapter
 */

public class MainChannelShortTextObjectAdapter extends BaseQuickAdapter<TextEntity, BaseViewHolder> {

    public MainChannelShortTextObjectAdapter(@LayoutRes int layoutResId, @Nullable List<TextEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TextEntity item) {
        //设置点击事件
        helper.itemView.setOnClickListener(new TextEntityClickListener(this, item));
        //设置标题
        helper.setText(R.id.tv_title_three, item.getName());
        //设置摘要
        helper.setText(R.id.tv_info_three, item.getSummary());
        helper.setText(R.id.tv_cname_one,item.getC_name());
    }
}
