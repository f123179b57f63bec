/*
 * Binds each timeline object of a detail page. Its ts is shown as a start time in the accent
 * color. Its sentences go into a nested RecyclerView whose item adapter highlights that same ts.
 * The steps match DetailSummaryTimeLineAdapter, except for the item_detail_time_line row layout
 * and the visible time label.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailTimeLineEntity;
import com.cylavio.zhss.view.RecyclerViewDivider;

import java.util.List;

/**
 * 详情的内容列表
 */
public class DetailTimeLineDetailAdapter extends BaseQuickAdapter<DetailTimeLineEntity.BodyBean.DataBean.ObjectsBean, BaseViewHolder> {
    public DetailTimeLineDetailAdapter(int layoutResId, @Nullable List<DetailTimeLineEntity.BodyBean.DataBean.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailTimeLineEntity.BodyBean.DataBean.ObjectsBean item) {
        helper.setText(R.id.time_start_tv, item.ts);
        // The color is set on every bind, replacing whatever the layout default or an earlier bind
        // left.
        helper.setTextColor(R.id.time_start_tv,mContext.getResources().getColor(R.color.color_F8B617));
        RecyclerView itemRv = helper.getView(R.id.time_line_item_rlv);
        DetailTimeLineItemAdapter timeLineItemAdapter = new DetailTimeLineItemAdapter(R.layout.item_detail_time_line, item.sentences);
        itemRv.setAdapter(timeLineItemAdapter);
        // Setting the keyword after setAdapter still takes effect, because the inner rows bind
        // during the next layout pass.
        timeLineItemAdapter.setKeyword(item.ts);
        itemRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The tag, keyed by the RecyclerView's own id, marks that the divider is attached. A
        // recycled row keeps this tag, so each RecyclerView gets the decoration only once.
        if (itemRv.getTag(R.id.time_line_item_rlv) == null) {
            itemRv.addItemDecoration(new RecyclerViewDivider(mContext, 0, 1, mContext.getResources().getColor(R.color.time_line_E8E8E8)));
            itemRv.setTag(R.id.time_line_item_rlv, Boolean.TRUE);
        }

    }
}
