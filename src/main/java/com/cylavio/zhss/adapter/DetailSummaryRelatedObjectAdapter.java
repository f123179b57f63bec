/*
 * Binds each related-objects group as a section: a visible title bar, an "all" count that is a
 * child-click target, and a nested four-column grid. The grid gets a new
 * DetailSummaryRelatedImageAdapter over the group's objects on every bind.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;

import java.util.List;

/**
 * 详情 概要 实体的相关  适配器
 *
 */
public class DetailSummaryRelatedObjectAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean.RelatedObjectsBean, BaseViewHolder> {
    public DetailSummaryRelatedObjectAdapter(@LayoutRes int layoutResId, @Nullable List<DetailDataEntity.BodyBean.RelatedObjectsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.RelatedObjectsBean item) {
        // setGone(id, true) makes the title bar visible.
        helper.setGone(R.id.ll_detail_title, true);
        helper.setText(R.id.tv_title_title, item.title);

        // The count label is "全部 " followed by total; for example, a total of 12 gives "全部 12".
        helper.setText(R.id.tv_number_all, "全部 " + item.total);

        // Taps on the count go to the adapter's item-child click listener, which is where opening
        // the full list has to be handled.
        helper.addOnClickListener(R.id.tv_number_all);

        RecyclerView body_rlv = helper.getView(R.id.body_rlv);
        // The inner adapter and grid layout manager are replaced on each bind, so a recycled
        // section shows only the current group's objects in rows of four.
        DetailSummaryRelatedImageAdapter adapter = new DetailSummaryRelatedImageAdapter(R.layout.item_item_related_image, item.objects);
        body_rlv.setAdapter(adapter);
        body_rlv.setLayoutManager(new GridLayoutManager(mContext, 4));
    }
}
