/*
 * Shows TextEntity items in a grid as two kinds of card, image sets and videos, chosen by each
 * item's type. Both kinds set a fixed width-to-height scale on a square container and load the
 * first image when one exists. Both show the name, show a tag line from joinTags only when it is
 * non-empty, and open the item's key when the cover is tapped. Image cards also show a piece count
 * from getTotal.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

public class StructureImgVideoGridAdapter extends BaseMultiItemQuickAdapter<TextEntity, BaseViewHolder> {

    private static final int TYPE_IMAGE = 0;
    /**
     * The types are 0 and 1. convert's switch has no other case, so an item of any other type is
     * left unbound.
     */
    private static final int TYPE_VIDEO = TYPE_IMAGE + 1;

    public StructureImgVideoGridAdapter(List<TextEntity> data) {
        super(data);
        addItemType(TYPE_IMAGE, R.layout.item_structure_image_layout);
        addItemType(TYPE_VIDEO, R.layout.item_structure_video_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextEntity item) {
        switch (item.getItemType()) {
            case TYPE_IMAGE:
                SquareLinearLayout squareLinearLayout = helper.getView(R.id.square_layout);
                // A scale of 1.3 for image covers, against 1.14 for video covers below.
                squareLinearLayout.setWidthHeightScale(1.3f);
                ImageView imageView = helper.getView(R.id.img3);
                // getImgs is not null-checked here, unlike the video branch, so image items need a
                // non-null list.
                if (item.getImgs().size() > 0) {
                    ImageLoader.loadImage(mContext, imageView, item.getImgs().get(0));
                }
                helper.setText(R.id.image_set_title, item.getName());
                if (!TextUtils.isEmpty(joinTags(item))) {
                    // In this adapter library, setGone with true makes the view visible and false
                    // hides it, so a non-empty tag line is shown.
                    helper.setGone(R.id.tag_tv, true);
                    helper.setText(R.id.tag_tv, joinTags(item));
                } else {
                    helper.setGone(R.id.tag_tv, false);
                }
                helper.getView(R.id.img3).setOnClickListener(v -> Navigator.navigate(mContext, item.getKey()));
                // many_pieces is a format string, filled in with the item's total.
                helper.setText(R.id.image_set_num, String.format(mContext.getResources().getString(R.string.many_pieces), item.getTotal()));
                break;

            case TYPE_VIDEO:
                SquareLinearLayout squareVideoLinearLayout = helper.getView(R.id.square_video_layout);
                squareVideoLinearLayout.setWidthHeightScale(1.14f);
                ImageView imgVideoJzVideo = helper.getView(R.id.img_video);
                if (item.getImgs() != null && item.getImgs().size() > 0) {
                    ImageLoader.loadImage(mContext, imgVideoJzVideo, item.getImgs().get(0));
                }
                helper.setText(R.id.image_set_title_video, item.getName());
                if (!TextUtils.isEmpty(joinTags(item))) {
                    helper.setGone(R.id.tag_tv_video, true);
                    helper.setText(R.id.tag_tv_video, joinTags(item));
                } else {
                    helper.setGone(R.id.tag_tv_video, false);
                }
                helper.getView(R.id.img_video).setOnClickListener(v -> Navigator.navigate(mContext, item.getKey()));
                break;
        }
    }

    /**
     * Joins tags with " / " between them, e.g. [a, b, c] gives "a / b / c" and [a] gives "a". A
     * null or empty list gives "", which hides the tag view in convert.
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
