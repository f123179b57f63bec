/*
 * Shows image URLs as grid cells whose shape depends on how many images the whole list holds.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

public class SearchCollectSingleGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds the same list reference passed to the adapter as data; it is read only to choose the
     * cell scale.
     */
    private List<String> images;

    public SearchCollectSingleGridAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        images = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SquareLinearLayout layout = helper.getView(R.id.square_layout);
        // Six or more images give cells scaled 1.14, while fewer, such as 3, give the 0.68 shape.
        // Since the choice depends on list size and not position, every cell in one list gets the
        // same scale.
        if (images.size() >= 6) {
            layout.setWidthHeightScale(1.14f);
        } else {
            layout.setWidthHeightScale(0.68f);
        }
        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_img_list), item);
    }
}
