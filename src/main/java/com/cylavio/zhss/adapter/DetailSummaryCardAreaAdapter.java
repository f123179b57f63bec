/*
 * Binds large cards with a title and a summary. Both text views are registered as child click
 * targets, so taps reach the adapter's item-child click callback, where the view id tells them
 * apart.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;

import java.util.List;

public class DetailSummaryCardAreaAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean.CardAreaBean.LargeCardBean, BaseViewHolder> {

    public DetailSummaryCardAreaAdapter(int layoutResId, @Nullable List<DetailDataEntity.BodyBean.CardAreaBean.LargeCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.CardAreaBean.LargeCardBean item) {
        helper.setText(R.id.item_card_title_tv, item.title);
        helper.setText(R.id.item_card_info, item._summary);
        // Title and summary taps are reported separately, each with its own view id.
        helper.addOnClickListener(R.id.item_card_title_tv);
        helper.addOnClickListener(R.id.item_card_info);
    }
}
