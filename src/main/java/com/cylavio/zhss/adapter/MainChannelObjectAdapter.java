/*
 * Binds home-channel article rows in three layouts chosen by the holder's view type: title with
 * one image, title with three images, and title only. Every row gets an ObjectKeyClickListener and
 * shows the channel name, the source and a publish time that DateUtils converts from the raw
 * timestamp. The source view is hidden while the isPass flag of the shared CheckInstance singleton
 * is false. The one-image and text-only rows also register a pre-draw listener on the title, which
 * receives the title view, the summary view and the item.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.CheckInstance;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.DateUtils;
import com.cylavio.zhss.util.ImageLoader;

import java.util.List;

/**
 * 首页各个频道文章列表适配器
 */
public class MainChannelObjectAdapter extends BaseMultiItemQuickAdapter<TextEntity, BaseViewHolder> {

    /**
     * View-type keys that the constructor maps to layouts; the multi-item base class takes the
     * holder's view type from each item's type, so an item with any other value leaves its row
     * unbound.
     */
    private static final int TYPE_TEXT_ONLY = 2;
    private static final int TYPE_SINGLE_IMAGE = 0;
    private static final int TYPE_THREE_IMAGES = 1;

    public MainChannelObjectAdapter(List<TextEntity> data) {
        super(data);
        addItemType(TYPE_TEXT_ONLY, R.layout.item_main_channel_article_zero);
        addItemType(TYPE_SINGLE_IMAGE, R.layout.item_main_channel_article_one);
        addItemType(TYPE_THREE_IMAGES, R.layout.item_main_channel_article_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextEntity item) {

        // Attached before the switch, so every row responds to taps, including rows of unmatched
        // types.
        helper.itemView.setOnClickListener(new ObjectKeyClickListener(this, item));

        switch (helper.getItemViewType()) {
            case TYPE_SINGLE_IMAGE:
                //文章单图
                TextView tvTitleSingle = helper.getView(R.id.tv_title_one);
                //设置标题
                tvTitleSingle.setText(item.getName());
                // An item of this type must carry at least one image URL, because get(0) on an
                // empty list throws IndexOutOfBoundsException.
                ImageView imageView = helper.getView(R.id.iv_img_one);
                //设置图片
                ImageLoader.display(mContext, imageView, item.getImgs().get(0));

                helper.setText(R.id.tv_cname_one,item.getC_name());
                // setGone with false sets the source view to GONE while the shared flag is off;
                // the source text is still assigned on the next line.
                if(!CheckInstance.getInstance().isPass) {
                    helper.setGone(R.id.tv_source_,false);
                }
                helper.setText(R.id.tv_source_,item.getSource());
                // The time is written only for a non-null, non-empty pub_time, which passes
                // through formatTimestamp and then normalizeDateTime before display.
                if (item.getPub_time() != null && !TextUtils.isEmpty(item.getPub_time())) {
                    helper.setText(R.id.tv_source_time,
                            DateUtils.normalizeDateTime(DateUtils.formatTimestamp(item.getPub_time())));
                }
                TextView tvSummarySingle = helper.getView(R.id.tv_info_one);
                // Registered on the title's view tree, so it runs before the next draw, when the
                // laid-out title and the summary view are both available to it.
                tvTitleSingle.getViewTreeObserver().addOnPreDrawListener(new ChannelSummaryPreDrawListener(this, tvTitleSingle, tvSummarySingle, item));
                break;

            case TYPE_THREE_IMAGES:
                //文章三图
                //设置图片
                ImageView ivImageOne = helper.getView(R.id.iv_img_one);
                ImageView ivImageTwo = helper.getView(R.id.iv_img_two);
                ImageView ivImageThree = helper.getView(R.id.iv_img_three);
                // Indexes 0 to 2 are read directly, so an item of this type needs at least three
                // image URLs, or binding throws.
                ImageLoader.display(mContext, ivImageOne, item.getImgs().get(0));
                ImageLoader.display(mContext, ivImageTwo, item.getImgs().get(1));
                ImageLoader.display(mContext, ivImageThree, item.getImgs().get(2));
                //设置标题
                TextView tvTitleMulti = helper.getView(R.id.tv_title_two);
                tvTitleMulti.setText(item.getName());
                //设置cname
                helper.setText(R.id.tv_cname_one,item.getC_name());
                if(!CheckInstance.getInstance().isPass) {
                    helper.setGone(R.id.tv_source_,false);
                }
                 helper.setText(R.id.tv_source_,item.getSource());
                if (item.getPub_time() != null && !TextUtils.isEmpty(item.getPub_time())) {
                    helper.setText(R.id.tv_source_time,
                            DateUtils.normalizeDateTime(DateUtils.formatTimestamp(item.getPub_time())));
                }
                break;

            case TYPE_TEXT_ONLY:
                TextView tvTitleText = helper.getView(R.id.tv_title_three);
                //设置标题
                tvTitleText.setText(item.getName());
                helper.setText(R.id.tv_cname_one,item.getC_name());
                if(!CheckInstance.getInstance().isPass) {
                    helper.setGone(R.id.tv_source_,false);
                }
                helper.setText(R.id.tv_source_,item.getSource());
                if (item.getPub_time() != null && !TextUtils.isEmpty(item.getPub_time())) {
                    helper.setText(R.id.tv_source_time,
                            DateUtils.normalizeDateTime(DateUtils.formatTimestamp(item.getPub_time())));
                }
                //处理显示隐藏控件
                TextView tvSummaryText = helper.getView(R.id.tv_info_three);
                // Follows the same pre-draw pattern as the one-image row, but uses the
                // ChannelSummaryPreDrawHandler class and the text-only layout's own title and
                // summary ids.
                tvTitleText.getViewTreeObserver().addOnPreDrawListener(new ChannelSummaryPreDrawHandler(this, tvTitleText, tvSummaryText, item));
                break;
        }


    }
}
