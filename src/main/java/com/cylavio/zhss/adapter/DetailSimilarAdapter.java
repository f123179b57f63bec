/*
 * Renders similar-content objects as video players, image sets, audio entries or related-article
 * rows. Each row's layout comes from its itemType, and the two related type codes share one layout
 * and one binding. Audio rows read MusicPlayerService's shared player and playlist on every bind
 * to decide whether to show themselves as playing. Clicks go either to dedicated listener classes
 * or, for audio, to the adapter's item-child click callback.
 */
package com.cylavio.zhss.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailSimilarEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.media.MusicPlayer;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.VideoUtils;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

public class DetailSimilarAdapter extends BaseMultiItemQuickAdapter<DetailSimilarEntity.BodyBean.ObjectsBean, BaseViewHolder> {

    /**
     * Each entity's itemType must hold one of these values to get a layout. TYPE_RELATED and
     * TYPE_RELATED_ALT map to the same layout.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_IMAGE_SET = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_RELATED = 3;
    public static final int TYPE_RELATED_ALT = 4;

    public DetailSimilarAdapter(@Nullable List<DetailSimilarEntity.BodyBean.ObjectsBean> data) {
        super(data);
        addItemType(TYPE_VIDEO, R.layout.item_item_detail_videos_detail);
        addItemType(TYPE_IMAGE_SET, R.layout.item_item_detail_image_set_detail);
        addItemType(TYPE_AUDIO, R.layout.item_main_channel_audio_object);
        addItemType(TYPE_RELATED, R.layout.item_summary_detail_related);
        addItemType(TYPE_RELATED_ALT, R.layout.item_summary_detail_related);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailSimilarEntity.BodyBean.ObjectsBean item) {

        switch (item.itemType) {
            case TYPE_VIDEO:
                SquareLinearLayout linearLayout = helper.getView(R.id.square_layout);
                // The video and image-set layouts both use a square_layout view but set different
                // scale factors on it: 0.564 here and 1.3 below.
                linearLayout.setWidthHeightScale(0.564f);

                JzvdStd video = helper.getView(R.id.video);
                // The video path goes through ImageUrlUtil.resourceUrl before setup, with obj_name
                // as the title argument.
                VideoUtils.setUp(video, ImageUrlUtil.resourceUrl(item.video), item.obj_name);

                LinearLayout lay = helper.getView(R.id.ll_commit_bar);
                // The name bar, and its click listener, appear only when item.name is non-empty.
                // Otherwise the bar is hidden, so a recycled row does not keep an earlier bar.
                if (!TextUtils.isEmpty(item.name)) {
                    lay.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_cname_news_three, item.c_name);
                    lay.setOnClickListener(new DetailSimilarNameClickListener(this, item));
                } else {
                    lay.setVisibility(View.GONE);
                }
                break;
            case TYPE_IMAGE_SET:
                SquareLinearLayout relatedLay = helper.getView(R.id.square_layout);
                relatedLay.setWidthHeightScale(1.3f);
                ImageView iv = helper.getView(R.id.img3);
                if (null != item.image && !TextUtils.isEmpty(item.image)) {
                    ImageLoader.load(mContext,iv,item.image);
                }
                // Fills the detail_image_num format string with image_number.
                helper.setText(R.id.image_set_num, String.format(mContext.getResources().getString(R.string.detail_image_num), item.image_number));
                helper.setText(R.id.image_set_title, item.obj_name);
                helper.itemView.setOnClickListener(new DetailSimilarLinkClickListener(this, item));
                break;
            case TYPE_AUDIO:
                helper.setText(R.id.audio_object_music_cname, item.c_name);
                // Category and name are padded with spaces and styled together. The two colors are
                // translucent black (alpha 0x26) and opaque white.
                String cName = " " + item.c_name + " ";
                String name = "  " + item.obj_name;
                TextView tName = helper.getView(R.id.audio_object_music_name);
                tName.setText(StringUtils.createSizedColorSpan(cName, name,
                        Color.parseColor("#26000000"),
                        Color.parseColor("#ffffff")));
                TextView tInfo = helper.getView(R.id.audio_object_music_info);
                // A new pre-draw listener is added on every bind. It receives both text views and
                // the item, so it runs once tName has been laid out.
                tName.getViewTreeObserver().addOnPreDrawListener(
                        new SimilarSummaryPreDrawListener(this, tName, tInfo, item));

                ImageView imageIv = helper.getView(R.id.audio_object_music_image);
                ImageView staIv = helper.getView(R.id.audio_object_music_state);
                MusicPlayer musicPlayer = MusicPlayerService.getMusicPlayer(mContext);
                Song playingSong = MusicPlayerService.getPlayList(mContext).getCurrentSong();
                boolean isPlaying = musicPlayer.isPlaying();
                // The state icon is selected only when audio is non-empty, a current song exists,
                // its id equals the id taken from item.audio, and the player is playing. The same
                // song while paused shows as unselected.
                if (item.audio != null && !TextUtils.isEmpty(item.audio)) {
                    String songId = StringUtils.extractAfterTag(item.audio);
                    staIv.setSelected(playingSong != null && playingSong.getId().equals(songId) && isPlaying);
                } else {
                    staIv.setSelected(false);
                }
                if (item.image != null && !TextUtils.isEmpty(item.image)) {
                    ImageLoader.load(mContext, imageIv, item.image);
                }
                // These three child views report taps through the adapter's item-child click
                // callback, not through listeners set here.
                helper.addOnClickListener(R.id.ll_music_item);
                helper.addOnClickListener(R.id.audio_object_music_state);
                helper.addOnClickListener(R.id.item_audio_add_iv);
                break;
            case TYPE_RELATED:
            case TYPE_RELATED_ALT:
                helper.setText(R.id.tv_title_related, item.obj_name);
                TextView textView = helper.getView(R.id.tv_info_related);
                textView.setText(item._summary);
                if (null != item.image && !TextUtils.isEmpty(item.image)) {
                    helper.setGone(R.id.cd_img_related, true);
                    // Loads a placeholder first, then a thumbnail at one tenth size, then the full
                    // image. The decoded resource is cached on disk, and the picture is
                    // center-cropped into the view.
                    GlideUtils.with2(mContext)
                            .load(ImageUrlUtil.resourceUrl(item.image))
                            .placeholder(R.mipmap.img_empty)
                            .thumbnail(0.1f)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop()
                            .into(((ImageView) helper.getView(R.id.iv_img_related)));
                } else {
                    // With no image, the whole image card is hidden.
                    helper.setGone(R.id.cd_img_related, false);
                }

                // The whole row is clickable for the related types.
                helper.itemView.setOnClickListener(new DetailSimilarCopyClickListener(this, item));
                break;
        }
    }
}
