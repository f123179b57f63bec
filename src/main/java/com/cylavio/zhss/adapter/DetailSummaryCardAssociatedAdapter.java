/*
 * Binds each associated-search entry of a detail card into a row that shows the entry's title.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;

import java.util.List;

/**
 * 详情  概要 卡片 关联搜索
 *
 */
public class DetailSummaryCardAssociatedAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean.CardAreaBean.AssociatedSearchBean, BaseViewHolder> {
    public DetailSummaryCardAssociatedAdapter(int layoutResId, @Nullable List<DetailDataEntity.BodyBean.CardAreaBean.AssociatedSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.CardAreaBean.AssociatedSearchBean item) {
        helper.setText(R.id.item_card_associated_title_tv, item.title);
        // The title tap is registered as a child click, so it goes to the item-child click
        // listener set on this adapter by its owner rather than being handled here.
        helper.addOnClickListener(R.id.item_card_associated_title_tv);
    }
}
