/*
 * Fills one grid cell of a related-objects section with the object's first image, or the img_empty
 * placeholder, plus its name. A tap on the cell goes to DetailSummaryImageClickListener, which
 * receives this adapter and the item.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.ImageLoader;

import java.util.List;

/**
 * 详情  概要  实体的相关
 */
public class DetailSummaryRelatedImageAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean.RelatedObjectsBean.ObjectsBeanXXXXXX, BaseViewHolder> {

    public DetailSummaryRelatedImageAdapter(@LayoutRes int layoutResId, List<DetailDataEntity.BodyBean.RelatedObjectsBean.ObjectsBeanXXXXXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.RelatedObjectsBean.ObjectsBeanXXXXXX item) {
        //图片
        ImageView imageView = helper.getView(R.id.iv_img_content);
        // With no images, Glide loads the img_empty placeholder instead. Either branch sets the
        // image, so a recycled cell never keeps another object's picture.
        if (item.image == null || item.image.size() == 0) {
            GlideUtils.with2(mContext).load(R.mipmap.img_empty).centerCrop().into(imageView);
        } else {
            ImageLoader.loadImage(mContext, imageView, item.image.get(0));
        }

        helper.setText(R.id.tv_name_content, item.obj_name);

        // The listener is rebuilt on every bind so it always carries the current item.
        helper.itemView.setOnClickListener(new DetailSummaryImageClickListener(DetailSummaryRelatedImageAdapter.this, item));

    }

}
