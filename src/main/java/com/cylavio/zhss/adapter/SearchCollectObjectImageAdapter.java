/*
 * Lays out groups of related images. The layout is chosen by item type, and each of five types
 * shows one to five images. The constructor registers one layout per type value. convert then
 * fills image1 through imageN from the first N entries of the item's urls, where N is the type
 * value plus one.
 */
package com.cylavio.zhss.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.ImageEntity;
import com.cylavio.zhss.util.ImageLoader;

import java.util.List;

/**
 * 说明：为搜索汇总页的相关配图添加的适配器
 */
public class SearchCollectObjectImageAdapter extends BaseMultiItemQuickAdapter<ImageEntity, BaseViewHolder> {

    /**
     * Each type value is one less than the number of images its layout holds. ITEM_TYPE_ONE (0)
     * shows one image, and ITEM_TYPE_FIVE (4) shows five.
     */
    public static final int ITEM_TYPE_ONE = 0;
    public static final int ITEM_TYPE_TWO = 1;
    public static final int ITEM_TYPE_THREE = 2;
    public static final int ITEM_TYPE_FOUR = 3;
    public static final int ITEM_TYPE_FIVE = 4;

    public SearchCollectObjectImageAdapter(List<ImageEntity> data) {
        super(data);
        // The multi-item adapter inflates the layout registered for each item's type. The five
        // registrations link values 0 to 4 to layouts with one to five image views.
        addItemType(ITEM_TYPE_ONE, R.layout.item_summary_detail_image_one);
        addItemType(ITEM_TYPE_TWO, R.layout.item_summary_detail_image_two);
        addItemType(ITEM_TYPE_THREE, R.layout.item_summary_detail_image_three);
        addItemType(ITEM_TYPE_FOUR, R.layout.item_summary_detail_image_four);
        addItemType(ITEM_TYPE_FIVE, R.layout.item_search_collect_image_five);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageEntity item) {
        // The switch reads the item_type field, so that field must hold the same value that chose
        // the layout. If it does not, the ids looked up below may not exist in the inflated view.
        // A value outside 0 to 4 matches no case, and nothing is bound.
        switch (item.item_type) {
            case ITEM_TYPE_ONE:
                ImageView imageView = helper.getView(R.id.image1);
                // urls must hold at least one entry here, or get(0) throws
                // IndexOutOfBoundsException. In the same way, type N needs at least N + 1 URLs.
                ImageLoader.loadImage(mContext, imageView, item.urls.get(0));
                break;

            case ITEM_TYPE_TWO:
                ImageView image1 = helper.getView(R.id.image1);
                ImageView image2 = helper.getView(R.id.image2);
                ImageLoader.loadImage(mContext, image1, item.urls.get(0));
                ImageLoader.loadImage(mContext, image2, item.urls.get(1));
                break;

            // Example: item_type 2 fills image1, image2 and image3 with urls 0, 1 and 2. Any URLs
            // after index 2 are ignored.
            case ITEM_TYPE_THREE:
                ImageView image12 = helper.getView(R.id.image1);
                ImageView image22 = helper.getView(R.id.image2);
                ImageView image32 = helper.getView(R.id.image3);
                ImageLoader.loadImage(mContext, image12, item.urls.get(0));
                ImageLoader.loadImage(mContext, image22, item.urls.get(1));
                ImageLoader.loadImage(mContext, image32, item.urls.get(2));
                break;
            case ITEM_TYPE_FOUR:
                ImageView image13 = helper.getView(R.id.image1);
                ImageView image23 = helper.getView(R.id.image2);
                ImageView image33 = helper.getView(R.id.image3);
                ImageView image43 = helper.getView(R.id.image4);
                ImageLoader.loadImage(mContext, image13, item.urls.get(0));
                ImageLoader.loadImage(mContext, image23, item.urls.get(1));
                ImageLoader.loadImage(mContext, image33, item.urls.get(2));
                ImageLoader.loadImage(mContext, image43, item.urls.get(3));
                break;
            case ITEM_TYPE_FIVE:
                ImageView image14 = helper.getView(R.id.image1);
                ImageView image24 = helper.getView(R.id.image2);
                ImageView image34 = helper.getView(R.id.image3);
                ImageView image44 = helper.getView(R.id.image4);
                ImageView image5 = helper.getView(R.id.image5);
                ImageLoader.loadImage(mContext, image14, item.urls.get(0));
                ImageLoader.loadImage(mContext, image24, item.urls.get(1));
                ImageLoader.loadImage(mContext, image34, item.urls.get(2));
                ImageLoader.loadImage(mContext, image44, item.urls.get(3));
                ImageLoader.loadImage(mContext, image5, item.urls.get(4));
                break;
        }
    }
}
