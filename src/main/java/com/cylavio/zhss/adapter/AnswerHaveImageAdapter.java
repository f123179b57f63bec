/*
 * Binds each TextEntity into a grid cell through BaseQuickAdapter's convert callback. That
 * callback runs every time a holder is bound or rebound, so every view in the cell is reset from
 * the current item.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.ImageLoader;

import java.util.List;

/**
 * A grid cell of one answer: its first picture and its name. A tap opens its detail page.
 */
public class AnswerHaveImageAdapter extends BaseQuickAdapter<TextEntity, BaseViewHolder> {

    public AnswerHaveImageAdapter(@LayoutRes int layoutResId, @Nullable List<TextEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextEntity item) {
        ImageView imageView = helper.getView(R.id.other_object_item_iv);
        // With no picture the placeholder is set, so a recycled cell does not keep the previous one.
        if (item.getImgs().size() > 0) {
            ImageLoader.display(mContext, imageView, item.getImgs().get(0));
        } else {
            imageView.setImageResource(R.mipmap.img_empty);
        }
        helper.setText(R.id.other_object_item_tv, item.getName());
        // A new listener is made on each bind, so a tap acts on the item now in this cell and not
        // on one bound earlier to the recycled view.
        helper.itemView.setOnClickListener(new AnswerImageClickListener(this, item));
    }
}
