/*
 * Shows a row of one to five summary images, picks a layout by item type, and opens a full-screen
 * photo viewer when an image is tapped. The constructor maps each type constant to its layout.
 * convert loads the first N image links of the row's CommonImageListEntity into slots image1 to
 * imageN and gives each slot a click listener that carries its index. The listeners read the
 * shared urls field at tap time, so setUrls has to run before users tap. The viewer then pages
 * through that array, starting at the tapped index.
 */
package com.cylavio.zhss.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.CommonImageEntity;
import com.cylavio.zhss.bean.CommonImageListEntity;
import com.cylavio.zhss.bean.ImageEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.ImageUrlUtil;

import java.util.List;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.interfaces.CircleIndexIndicator;

public class DetailSummaryImageAdapter extends BaseMultiItemQuickAdapter<CommonImageListEntity, BaseViewHolder> {

    /**
     * Each type value is the slot count minus one: TYPE_ONE (0) uses the one-image layout and
     * TYPE_FIVE (4) the five-image layout. The switch in convert binds nothing for any other
     * value.
     */
    public static final int TYPE_ONE = 0x0000;
    public static final int TYPE_TWO = 0x0001;
    public static final int TYPE_THREE = 0x0002;
    public static final int TYPE_FOUR = 0x0003;
    public static final int TYPE_FIVE = 0x0004;

    /**
     * Holds the resolved URLs handed to the viewer. It stays null until setUrls receives a
     * non-empty list, and a later null or empty list leaves the previous array in place.
     */
    private String[] urls;


    public DetailSummaryImageAdapter(List<CommonImageListEntity> data) {
        super(data);
        addItemType(TYPE_ONE, R.layout.item_summary_detail_image_one);
        addItemType(TYPE_TWO, R.layout.item_summary_detail_image_two);
        addItemType(TYPE_THREE, R.layout.item_summary_detail_image_three);
        addItemType(TYPE_FOUR, R.layout.item_summary_detail_image_four);
        addItemType(TYPE_FIVE, R.layout.item_summary_detail_image_five);
    }

    /**
     * Resolves every entry through ImageUrlUtil.resourceUrl into a fresh array of the same length
     * and order; for example, three ImageEntity items give a three-element array. Rows already
     * bound are not redrawn, but their listeners use the new array on the next tap because they
     * read the field itself.
     */
    public void setUrls(List<ImageEntity> urls) {
        if (urls != null && urls.size() > 0) {
            this.urls = new String[urls.size()];
            for (int i = 0; i < urls.size(); i++) {
                this.urls[i] = ImageUrlUtil.resourceUrl(urls.get(i).getUrl());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonImageListEntity item) {

        // The list must hold at least as many entries as the chosen layout has slots. Each case
        // reads indexes 0 to N-1 directly, so a TYPE_THREE row with only two objects makes get
        // throw IndexOutOfBoundsException.
        List<CommonImageEntity> objects = item.getImageObjects();

        switch (helper.getItemViewType()) {
            case TYPE_ONE:
                ImageView ima1 = helper.getView(R.id.image1);
                ImageLoader.loadImage(mContext, ima1, objects.get(0).link);
                // Each views array is ordered like the indexes passed to showViewer, so position k
                // in the viewer lines up with the view at k in the array.
                View[] views = {ima1};
                ima1.setOnClickListener(v -> {
                    showViewer(0, views, urls);
                });

                break;
            case TYPE_TWO:
                ImageView ima21 = helper.getView(R.id.image1);
                ImageView ima22 = helper.getView(R.id.image2);
                ImageLoader.loadImage(mContext, ima21, objects.get(0).link);
                ImageLoader.loadImage(mContext, ima22, objects.get(1).link);

                View[] views2 = {ima21, ima22};
                ima21.setOnClickListener(v -> {
                    showViewer(0, views2, urls);
                });
                ima22.setOnClickListener(v -> {
                    showViewer(1, views2, urls);
                });
                break;
            case TYPE_THREE:
                ImageView ima31 = helper.getView(R.id.image1);
                ImageView ima32 = helper.getView(R.id.image2);
                ImageView ima33 = helper.getView(R.id.image3);
                ImageLoader.loadImage(mContext, ima31, objects.get(0).link);
                ImageLoader.loadImage(mContext, ima32, objects.get(1).link);
                ImageLoader.loadImage(mContext, ima33, objects.get(2).link);

                View[] views3 = {ima31, ima32, ima33};

                ima31.setOnClickListener(v -> {
                    showViewer(0, views3, urls);
                });
                ima32.setOnClickListener(v -> {
                    showViewer(1, views3, urls);
                });
                ima33.setOnClickListener(v -> {
                    showViewer(2, views3, urls);
                });
                break;
            case TYPE_FOUR:
                ImageView ima41 = helper.getView(R.id.image1);
                ImageView ima42 = helper.getView(R.id.image2);
                ImageView ima43 = helper.getView(R.id.image3);
                ImageView ima44 = helper.getView(R.id.image4);
                ImageLoader.loadImage(mContext, ima41, objects.get(0).link);
                ImageLoader.loadImage(mContext, ima42, objects.get(1).link);
                ImageLoader.loadImage(mContext, ima43, objects.get(2).link);
                ImageLoader.loadImage(mContext, ima44, objects.get(3).link);

                View[] views4 = {ima41, ima42, ima43, ima44};
                ima41.setOnClickListener(v -> {
                    showViewer(0, views4, urls);
                });
                ima42.setOnClickListener(v -> {
                    showViewer(1, views4, urls);
                });
                ima43.setOnClickListener(v -> {
                    showViewer(2, views4, urls);
                });
                ima44.setOnClickListener(v -> {
                    showViewer(3, views4, urls);
                });
                break;
            case TYPE_FIVE:
                ImageView ima51 = helper.getView(R.id.image1);
                ImageView ima52 = helper.getView(R.id.image2);
                ImageView ima53 = helper.getView(R.id.image3);
                ImageView ima54 = helper.getView(R.id.image4);
                ImageView ima55 = helper.getView(R.id.image5);

                ImageLoader.loadImage(mContext, ima51, objects.get(0).link);
                ImageLoader.loadImage(mContext, ima52, objects.get(1).link);
                ImageLoader.loadImage(mContext, ima53, objects.get(2).link);
                ImageLoader.loadImage(mContext, ima54, objects.get(3).link);
                ImageLoader.loadImage(mContext, ima55, objects.get(4).link);

                View[] views5 = {ima51, ima52, ima53, ima54, ima55};
                ima51.setOnClickListener(v -> {
                    showViewer(0, views5, urls);
                });
                ima52.setOnClickListener(v -> {
                    showViewer(1, views5, urls);
                });
                ima53.setOnClickListener(v -> {
                    showViewer(2, views5, urls);
                });
                ima54.setOnClickListener(v -> {
                    showViewer(3, views5, urls);
                });
                ima55.setOnClickListener(v -> {
                    showViewer(4, views5, urls);
                });
                break;
        }

    }


    /**
     * Builds a new viewer on every tap. urls supplies the pages, position picks the starting page,
     * and views hands over the row's image views. PHOTO type, fullscreen(true) and a
     * CircleIndexIndicator set up the display, and the indicator visibility is passed as 0.
     */
    private void showViewer(int position, View[] view, String[] imageUrls) {
        Diooto builder = new Diooto(mContext);
        builder.indicatorVisibility(0);
        builder.urls(imageUrls).type(DiootoConfig.PHOTO).fullscreen(true).setIndicator(new CircleIndexIndicator()).position(position).views(view).start();
    }
}
