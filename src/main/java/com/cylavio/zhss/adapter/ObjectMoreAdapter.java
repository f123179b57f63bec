/*
 * Binds the full list of objects for one concept. Each row shows the first image or a placeholder,
 * the object's name and its concept text, and a click opens the object by its key.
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
import com.cylavio.zhss.bean.ObjectContentEntity;

import java.util.List;

public class ObjectMoreAdapter extends BaseQuickAdapter<ObjectContentEntity, BaseViewHolder> {
    /**
     * The caller supplies the row layout, which must contain iv_object_more, tv_object_name and
     * tv_object_concept for convert to find.
     */
    public ObjectMoreAdapter(@LayoutRes int layoutResId, @Nullable List<ObjectContentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObjectContentEntity item) {
        ImageView objImg = helper.getView(R.id.iv_object_more);
        // Only the first image is used. With an empty list the placeholder resource is loaded
        // directly, so a reused row does not keep another item's picture.
        if (item.get_img().size() != 0) {
            GlideUtils.with2(this.mContext).load(item.get_img().get(0))
                    .placeholder(R.mipmap.img_empty).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .thumbnail(0.1f).centerCrop().into(objImg);
        } else {
            GlideUtils.with2(this.mContext).load(Integer.valueOf(R.mipmap.img_empty)).centerCrop().into(objImg);
        }
        helper.setText(R.id.tv_object_name, item.getName());
        helper.setText(R.id.tv_object_concept, item.getConcept());
        helper.itemView.setOnClickListener(new ObjectMoreClickListener(this, item));
    }
}
