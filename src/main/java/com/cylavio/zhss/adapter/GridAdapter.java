/*
 * Binds TextEntity items into grid cells. Each cell shows the item's name and its first image, or
 * a placeholder when it has no images, and clicks are handed to a GridItemClickListener for that
 * item.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TextEntity;

import java.util.List;

public class GridAdapter extends BaseQuickAdapter<TextEntity, BaseViewHolder> {

    public GridAdapter(@LayoutRes int layoutResId, @Nullable List<TextEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextEntity item) {
        helper.setText(R.id.tv_title_grid, item.getName());

        ImageView ivContent = helper.getView(R.id.iv_img_grid);

        // With at least one image, only the first is loaded, showing the placeholder and then a
        // 10% thumbnail until the full image arrives, with the decoded resource cached on disk.
        // With none, the placeholder itself is loaded.
        if (item.getImgs().size() != 0) {
            GlideUtils.with2(mContext).load(item.getImgs().get(0))
                    .placeholder(R.mipmap.img_empty)

                    .thumbnail(0.1f)

                    .centerCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivContent);

        } else {
            GlideUtils.with2(mContext).load(R.mipmap.img_empty)
                    .centerCrop()
                    .into(ivContent);
        }

        // A new listener is set on every bind because recycled row views would otherwise keep a
        // listener for an earlier item.
        helper.itemView.setOnClickListener(new GridItemClickListener(this,item));
    }
}
