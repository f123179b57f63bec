/*
 * Lays out search results in three styles, chosen per item by item_type: a three-column grid of
 * all images, a row of three images, or one large image. The grid's item clicks and each image's
 * click all get listeners built from this adapter. openSource() opens the detail page named by the
 * source given to the constructor, at package level.
 */
package com.cylavio.zhss.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SearchObjectData;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

public class SearchSingleImgeAdapter extends BaseMultiItemQuickAdapter<SearchObjectData, BaseViewHolder> {

    public static final int TYPE_FULL_IMAGE = 0;
    public static final int TYPE_THREE_IMAGE = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * Holds the detail page name used by openSource(); it is fixed at construction.
     */
    private String source;

    public SearchSingleImgeAdapter(List<SearchObjectData> data, String source) {
        super(data);
        this.source = source;
        // 绑定 item 类型与 item 布局
        addItemType(TYPE_FULL_IMAGE, R.layout.item_single_img_full_layout);
        addItemType(TYPE_THREE_IMAGE, R.layout.item_summary_detail_image_three);
        addItemType(TYPE_SINGLE_IMAGE, R.layout.item_single_one_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchObjectData item) {
        // An item_type outside 0 to 2 reaches the default branch, which binds nothing.
        int itemType = item.item_type;
        switch (itemType) {
            case TYPE_FULL_IMAGE:
                RecyclerView recyclerView = helper.getView(R.id.img_recycleview);
                // A new grid adapter over item._img is built on every bind. That adapter sizes its
                // cells from this list's length: 1.14 for six or more images and 0.68 below that.
                BaseQuickAdapter<String, BaseViewHolder> adapter = new SearchCollectSingleGridAdapter(R.layout.item_search_default_new_layout, item._img);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new GridItemClickListener(this));
                break;
            case TYPE_THREE_IMAGE:
                // This style reads _img indexes 0 to 2 directly, so its items need at least three
                // images. With fewer, get throws IndexOutOfBoundsException.
                ImageLoader.load(mContext, (ImageView) helper.getView(R.id.image1), item._img.get(0));
                ImageLoader.load(mContext, (ImageView) helper.getView(R.id.image2), item._img.get(1));
                ImageLoader.load(mContext, (ImageView) helper.getView(R.id.image3), item._img.get(2));

                helper.getView(R.id.image1).setOnClickListener(new FirstImageClickListener(this));
                helper.getView(R.id.image2).setOnClickListener(new SecondImageClickListener(this));
                helper.getView(R.id.image3).setOnClickListener(new ThirdImageClickListener(this));
                break;
            case TYPE_SINGLE_IMAGE:
                SquareLinearLayout layout = helper.getView(R.id.image_one_sql);
                // The single-image container gets a fixed 1.20 width-to-height scale before its
                // image loads.
                layout.setWidthHeightScale(1.20f);

                // Only the first URL is shown in this style, so _img needs at least one entry.
                ImageLoader.load(mContext, (ImageView) helper.getView(R.id.image_three_iv_1), item._img.get(0));
                helper.getView(R.id.image_three_iv_1).setOnClickListener(new SingleImageClickListener(this));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the detail page of source. It does nothing when source is null or
     * empty.
     */
    final void openSource() {
        if (!TextUtils.isEmpty(source)) {
            Navigator.openDetail(mContext, source);
        }
    }
}
