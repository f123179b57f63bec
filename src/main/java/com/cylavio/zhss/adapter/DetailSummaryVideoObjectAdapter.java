/*
 * Binds related videos into rows that each hold a JzvdStd player inside a SquareLinearLayout. Each
 * player is set to its item's link with an empty title, and the comment bar is always hidden.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.VideoDataBean;
import com.cylavio.zhss.util.VideoUtils;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

/**
 * 详情的相关视频列表
 */
public class DetailSummaryVideoObjectAdapter extends BaseQuickAdapter<VideoDataBean, BaseViewHolder> {
    public DetailSummaryVideoObjectAdapter(@LayoutRes int layoutResId, @Nullable List<VideoDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoDataBean item) {
        //正方形线性布局
        SquareLinearLayout squareLinearLayout = holder.getView(R.id.square_layout);
        // The 0.564 width/height scale is applied on every bind, so recycled rows keep the same
        // proportion.
        squareLinearLayout.setWidthHeightScale(0.564f);

        JzvdStd video = holder.getView(R.id.video);
        // Only the link comes from the item; the title argument is an empty string.
        VideoUtils.setUpVideo(video, item.getLink(), "");
        // Only the row at adapter position 0 gets this click on startButton, so the first video alone is
        // triggered when bound.
        if (holder.getAdapterPosition() == 0){
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter is being
            // changed, so no click happens then.
            video.startButton.performClick();
        }
        LinearLayout commentLayoutBar = holder.getView(R.id.ll_commit_bar);
        // The bar is hidden for every row. DetailVideosItemDetailAdapter, by contrast, shows it
        // for named items.
        commentLayoutBar.setVisibility(View.GONE);
    }
}
