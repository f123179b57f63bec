package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TextEntity;

import java.util.List;

/**
 * List of text search results, each showing its name, first tag and a thumbnail.
 */
public class ListSearchAdapter extends BaseQuickAdapter<TextEntity,BaseViewHolder> {
    public ListSearchAdapter(@LayoutRes int layoutResId, @Nullable List<TextEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextEntity item) {
        ImageView images = helper.getView(R.id.iv_img_list);
        TextView titles = helper.getView(R.id.tag_tv);
        helper.setText(R.id.tv_name_list,item.getName());
        // getTags must be non-null. Only the first tag is shown, and an empty list clears the tag
        // view.
        if(item.getTags().size()>0)
        {
            titles.setText((CharSequence) item.getTags().get(0));
        }
        else
        {
            titles.setText("");
        }
        // getImgs must be non-null. Only the first image is loaded; with no images the view is
        // cleared to the placeholder.
        if(item.getImgs().size()!=0)
        {
            GlideUtils.with2(mContext)
                    .load(item.getImgs().get(0))
                    .placeholder(R.mipmap.img_empty)
                    .skipMemoryCache(false)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(80,80)
                    .into(images);
        }
        else
        {
            Glide.with(mContext).clear(images);
            images.setImageResource(R.mipmap.img_empty);
        }
        // Every bind attaches a listener for this row's own item.
        helper.itemView.setOnClickListener(new ListSearchItemClickListener(this, item));
    }
}
