/*
 * Binds one image set as a grid cell: the first cover image, the set's title and its image count.
 * The cell sits in a SquareLinearLayout whose setWidthHeightScale is given 1.32. Tapping the cell
 * hands the set to ImageSetItemClickListener with this adapter.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailImagesSetEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

public class DetailImageSetDetailItemAdapter extends BaseQuickAdapter<DetailImagesSetEntity.BodyBean.DataBean.ObjectsBean, BaseViewHolder> {

    public DetailImageSetDetailItemAdapter(@LayoutRes int layoutResId, @Nullable List<DetailImagesSetEntity.BodyBean.DataBean.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailImagesSetEntity.BodyBean.DataBean.ObjectsBean item) {
        SquareLinearLayout square_layout = helper.getView(R.id.square_layout);
        square_layout.setWidthHeightScale((float) 1.32);
        ImageView image_one = helper.getView(R.id.img3);
        // Only the first image is loaded. No list, or an empty one, empties the image.
        if(item._img != null && item._img.size() > 0) {
            ImageLoader.load(mContext, image_one, item._img.get(0));
        } else {
            image_one.setImageDrawable(null);
        }
        // The count goes into the detail_image_num resource through String.format, so that string
        // must hold a placeholder that accepts total's type.
        helper.setText(R.id.image_set_num, String.format(mContext.getResources().getString(R.string.detail_image_num), item.total));
        helper.setText(R.id.image_set_title, item.obj_name);
        // A new listener is attached on each bind, so a recycled cell opens the item it currently
        // shows.
        helper.itemView.setOnClickListener(new ImageSetItemClickListener(this, item));
    }
}
