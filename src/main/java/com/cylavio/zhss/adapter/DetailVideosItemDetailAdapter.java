/*
 * Binds each video object of a detail page into a player row that gets the item's video and
 * obj_name. When the item has a name, a bar showing c_name is made visible and opens that entry's
 * detail page on tap. The bar's visibility is set on every bind, so recycled rows stay correct.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailVideosEntity;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.VideoUtils;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

/**
 * 详情的视频列表
 */
public class DetailVideosItemDetailAdapter extends BaseQuickAdapter<DetailVideosEntity.BodyBean.DataBean.ObjectsBean, BaseViewHolder> {
    public DetailVideosItemDetailAdapter(@LayoutRes int layoutResId, @Nullable List<DetailVideosEntity.BodyBean.DataBean.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailVideosEntity.BodyBean.DataBean.ObjectsBean item) {
        //正方形线性布局
        SquareLinearLayout squareLinearLayout = holder.getView(R.id.square_layout);
        // Uses the same 0.564 scale as the related-video rows.
        squareLinearLayout.setWidthHeightScale(0.564f);

        VideoUtils.setUpVideo(holder.getView(R.id.video), item.get_video(), item.obj_name);

        LinearLayout commentLayoutBar = holder.getView(R.id.ll_commit_bar);
        // The bar is shown only for a non-empty name. Both null and empty names hide it.
        if (!TextUtils.isEmpty(item.name)) {
            commentLayoutBar.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_cname_news_three, item.c_name);
            // The lambda captures this item, so each bind replaces the click target left by the
            // row's previous item.
            commentLayoutBar.setOnClickListener(view -> {
                Navigator.openDetail(mContext,item.name);
            });
        }else {

            // Hiding the bar here stops a recycled row from showing the previous item's bar.
            commentLayoutBar.setVisibility(View.GONE);
        }

    }
}
