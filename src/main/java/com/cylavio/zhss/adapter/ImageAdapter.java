/*
 * Shows search objects as square-framed tiles, each with an image and a name. A tile loads the
 * object's first image, or a local empty-image placeholder when it has none.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SearchObjectData;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

public class ImageAdapter  extends BaseQuickAdapter<SearchObjectData, BaseViewHolder> {
    private String tag;
    public ImageAdapter(int layoutResId, @Nullable List<SearchObjectData> data, String tag) {
        super(layoutResId, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchObjectData item) {
        SquareLinearLayout squareLinearLayout = helper.getView(R.id.square_layout);
        // The ratio is set again on every bind because holders are reused, so each tile keeps the
        // same shape.
        squareLinearLayout.setWidthHeightScale(1.32f);
        ImageView img = helper.getView(R.id.audio_object_music_state);
        // A null image list and an empty one are treated alike. Both fall through to the
        // placeholder, which also replaces any image left from an earlier bind of this holder.
        if (item._img != null && item._img.size() > 0) {
            ImageLoader.loadImage(mContext, (ImageView) helper.getView(R.id.img), item._img.get(0));
        } else {
            GlideUtils.with2(mContext)
                    .load(Integer.valueOf(R.mipmap.img_empty))
                    .into((ImageView) helper.getView(R.id.img));
        }
        // Runs on both branches, so the name is always refreshed for reused holders.
        helper.setText(R.id.img_name, item.obj_name);
    }
}
