/*
 * Binds home-channel image entries in a RecyclerView, picking one of three row layouts by each
 * entity's item type: a three-image tile, a single-image tile, or a swiping banner. The
 * constructor registers each type constant with its layout, and convert then fills the inflated
 * row from the entity's image URL list, loading pictures through ImageLoader. Tile rows get a
 * click listener built from the adapter and the entity. Banner rows hand at most three URLs and
 * the entity key to an ImagePagerBinder, which the BannerViewPager uses to build its pages.
 */
package com.cylavio.zhss.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.ImageObjectEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.widget.SquareLinearLayout;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.List;

/**
 * 首页频道图片列表适配器
 */

public class MainChannelImageObjectAdapter extends BaseMultiItemQuickAdapter<ImageObjectEntity, BaseViewHolder> {

    /**
     * Item-type keys that each entity's getItemType must return; the constructor maps them to
     * layouts and convert switches on them, so any other value binds nothing.
     */
    public static final int TYPE_THREE_IMAGE = 0;
    public static final int TYPE_ONE_IMAGE = 1;
    public static final int TYPE_BANNER = 2;


    public MainChannelImageObjectAdapter(List<ImageObjectEntity> data) {
        super(data);
        addItemType(TYPE_THREE_IMAGE, R.layout.item_channel_img_object_tile);
        addItemType(TYPE_ONE_IMAGE, R.layout.item_channel_img_object_tile_1);
        addItemType(TYPE_BANNER, R.layout.item_channel_img_object_banner);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageObjectEntity imageObjectEntity) {

        int type = imageObjectEntity.getItemType();

        switch (type) {
            case TYPE_THREE_IMAGE: {
                SquareLinearLayout squareLinearLayout = holder.getView(R.id.image_three_sql);
                squareLinearLayout.setWidthHeightScale(0.8f);
                squareLinearLayout.setOnClickListener(new MainChannelImageKeyClickListener(this, imageObjectEntity));
                //只显示前3个图片
                if (imageObjectEntity.getImgs().size() >= 3) {
                    // Reached only with three or more URLs, and URLs past the third are ignored;
                    // with fewer than three, no image is loaded into the tile.
                    List<String> images = imageObjectEntity.getImgs();
                    ImageView ivImage1 = holder.getView(R.id.image_three_iv_1);
                    ImageView ivImage2 = holder.getView(R.id.image_three_iv_2);
                    ImageView ivImage3 = holder.getView(R.id.image_three_iv_3);
                    //初始化图片
                    ImageLoader.display(mContext, ivImage1, images.get(0));
                    ImageLoader.display(mContext, ivImage2, images.get(1));
                    ImageLoader.display(mContext, ivImage3, images.get(2));
                }
            }
            break;
            case TYPE_ONE_IMAGE: {
                // The single tile uses ImageObjectKeyClickListener rather than the listener class
                // of the three-image tile, and a larger ratio of 1.2.
                SquareLinearLayout squareLinearLayout = holder.getView(R.id.image_one_sql);
                squareLinearLayout.setWidthHeightScale(1.2f);
                squareLinearLayout.setOnClickListener(new ImageObjectKeyClickListener(this, imageObjectEntity));

                // The one-image layout reuses the image_three_iv_1 id for its picture; loading is
                // skipped when the URL list is empty.
                ImageView imageView = holder.getView(R.id.image_three_iv_1);
                if (imageObjectEntity.getImgs().size() > 0)
                    ImageLoader.display(mContext, imageView, imageObjectEntity.getImgs().get(0));
            }
            break;
            case TYPE_BANNER: {
                //设置banner高宽比值
                SquareLinearLayout squareLinearLayout = holder.getView(R.id.square_layout_image);
                squareLinearLayout.setWidthHeightScale(0.65f);
                BannerViewPager bannerView = holder.getView(R.id.vp_img_object_channel);
                LinearLayout linearLayout = (ZoomIndicator) holder.getView(R.id.indicate_dot_image_object);
                //		setting of view pager
                bannerView.setPageTransformer(false, new MzTransformer());
                // Clears the indicator's child views before the pager is configured again, because
                // this holder may already have been bound to another entity.
                linearLayout.removeAllViews();
                //最多显示3个图片
                List<String> images = (imageObjectEntity.getImgs().size() > 3) ? imageObjectEntity.getImgs().subList(0, 3) : imageObjectEntity.getImgs();
                //配置viewpager参数
                PageBean config = new PageBean.Builder()
                        //设置图片轮播集合
                        .setDataObjects(images)
                        //设置指示器
                        .setIndicator(linearLayout)
                        .builder();
                // The page list holds at most three URLs. For five URLs, subList(0, 3) yields a
                // view of the first three; for two URLs, the whole list passes as is. The binder
                // is given the entity key as its URL.
                ImagePagerBinder imagePagerBinder = new ImagePagerBinder(mContext);
                imagePagerBinder.setUrl(imageObjectEntity.getKey());
                // Installs the config, the page layout and the binder on the banner only after the
                // transformer is set and the indicator is cleared, so each bind starts from an
                // empty indicator.
                bannerView.setPageListener(config, R.layout.img_object_view_pager_item, imagePagerBinder);
            }
            break;
        }

    }

}
