/*
 * Binds each result TextEntity in the nested grid to a square card. A card shows the name, c_name
 * text, joined tags and the first image. Tapping the image hands the item to
 * StructureObjectClickListener.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

public class StructureObjectGridAdapter extends BaseQuickAdapter<TextEntity, BaseViewHolder> {

    public StructureObjectGridAdapter(int layoutResId, @Nullable List<TextEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextEntity item) {
        TextView tvTitle = helper.getView(R.id.tv_name_list);
        TextView tagTv = helper.getView(R.id.tag_tv);
        ImageView img = helper.getView(R.id.iv_img_list);
        SquareLinearLayout squareLinearLayout = helper.getView(R.id.square_layout);
        // 1.14 matches the video card scale in StructureImgVideoGridAdapter.
        squareLinearLayout.setWidthHeightScale(1.14f);
        if (!TextUtils.isEmpty(item.getName())) {
            tvTitle.setText(item.getName());
        }
        // The sizes of getTags and getImgs are read directly, so both lists must be non-null. The
        // tag view is hidden when the list is empty.
        if (item.getTags().size() > 0) {
            tagTv.setText(joinTags(item));
            tagTv.setVisibility(View.VISIBLE);
        } else {
            tagTv.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_item_text, item.getC_name());
        if (item.getImgs().size() != 0) {
            ImageLoader.loadImage(mContext, img, item.getImgs().get(0));
        }
        // A fresh listener per bind keeps a recycled card tied to the item it now shows.
        img.setOnClickListener(new StructureObjectClickListener(this, item));
    }

    /**
     * Produces the same output as in StructureImgVideoGridAdapter: [a, b] gives "a / b", and a
     * null or empty list gives "".
     */
    private String joinTags(TextEntity item) {
        StringBuilder stringBuilder = new StringBuilder();
        if (item.getTags() != null && item.getTags().size() > 0) {
            for (int i = 0; i < item.getTags().size(); i++) {
                if (i < item.getTags().size() - 1) {
                    stringBuilder.append(item.getTags().get(i) + " / ");
                } else {
                    stringBuilder.append(item.getTags().get(i));
                }
            }
        }
        return stringBuilder.toString();
    }
}
