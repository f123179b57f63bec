/*
 * Binds each related object of a detail page into a row with a title, a summary, a flow of tag
 * labels, an optional first image and a click that opens the object. Tags go through a
 * DetailSummarySimilarLabelAdapter built for that item. The row click goes to a
 * SummarySimilarNameClickListener that holds the bound item.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.view.LineFlowLayout;

import java.util.List;

/**
 * 详情的相关摘要列表
 */
public class DetailSummarySimilarAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX, BaseViewHolder> {

    public DetailSummarySimilarAdapter(@LayoutRes int layoutResId, @Nullable List<DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX item) {
        helper.setText(R.id.tv_title_related, item.obj_name);
        TextView textView = helper.getView(R.id.tv_info_related);
        textView.setText(item._summary);
        LineFlowLayout flowLayout = helper.getView(R.id.fl_related_label);
        // A new label adapter is built on every bind, so a recycled row never keeps the previous
        // item's tags.
        flowLayout.setAdapter(new DetailSummarySimilarLabelAdapter(this, mContext, item.tags));

        // Only the first image of the list is shown. A null or empty list hides the image view.
        // The boolean passed to setGone is visibility, so true shows the view.
        if (item.getImage() != null && item.getImage().size() > 0) {
            helper.setGone(R.id.iv_img_related, true);
            // Glide shows the placeholder, then a 10% thumbnail, then the full image
            // center-cropped, and keeps the decoded resource in its disk cache.
            GlideUtils.with2(mContext).load(ImageUrlUtil.resourceUrl(item.getImage().get(0)))
                    .placeholder(R.mipmap.img_empty).thumbnail(0.1f).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop()
                    .into(((ImageView) helper.getView(R.id.iv_img_related)));
        } else {
            helper.setGone(R.id.iv_img_related, false);
        }

        //相关列表点击跳转
        helper.itemView.setOnClickListener(new SummarySimilarNameClickListener(this, item));
    }
}
