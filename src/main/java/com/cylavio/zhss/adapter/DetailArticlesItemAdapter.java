/*
 * Binds one article row: the trimmed summary, the title, the category name and, when the article
 * has images, a thumbnail of its first image. A click anywhere on the row goes to
 * ArticleItemClickListener along with this adapter and the bound item.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailArticlesEntity;
import com.cylavio.zhss.util.ImageUrlUtil;

import java.util.List;

public class DetailArticlesItemAdapter extends BaseQuickAdapter<DetailArticlesEntity.BodyBean.DataBean.ObjectsBean, BaseViewHolder> {

    public DetailArticlesItemAdapter(int layoutResId, @Nullable List<DetailArticlesEntity.BodyBean.DataBean.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailArticlesEntity.BodyBean.DataBean.ObjectsBean item) {
        TextView tv = helper.getView(R.id.tv_info_news_one);
        tv.setText(item._summary.trim());
        helper.setText(R.id.tv_title_news_one, item.obj_name);
        ImageView iv = helper.getView(R.id.iv_img_news_one);
        // With no image list, or an empty one, the image view is set GONE. BaseQuickAdapter's
        // setGone shows the view when passed true and hides it when passed false.
        if (item._img != null && item._img.size() > 0) {
            helper.setGone(R.id.iv_img_news_one, true);
            // Glide first shows a tenth-size thumbnail, keeps the memory cache on and stores the
            // transformed result on disk.
            com.cylavio.zhss.GlideUtils.with2(mContext).load(ImageUrlUtil.textThumbnailUrl(item._img.get(0))).placeholder(R.mipmap.img_empty).thumbnail((float) 0.1).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(iv);
        } else {
            helper.setGone(R.id.iv_img_news_one, false);
        }
        helper.itemView.setOnClickListener(new ArticleItemClickListener(this, item));
        helper.setText(R.id.tv_cname_news_three, item.c_name);
    }
}
