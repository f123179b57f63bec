/*
 * Binds similar-object rows in one of four layouts chosen by item.itemType: a video player, an
 * image-set cover, an audio entry or a related-object card. Video and image-set rows set a
 * width/height scale on their square container before filling it. Whole-row and commit-bar taps go
 * to separate listener classes that receive this adapter and the item. Audio taps are registered
 * as child clicks for the adapter's item-child click listener. Audio rows also read the shared
 * music player and play list, so the state icon matches playback as it stands when the row binds.
 */
package com.cylavio.zhss.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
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
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.media.MusicPlayer;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.VideoUtils;
import com.cylavio.zhss.view.LineFlowLayout;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

public class DetailSummaryImageObjectSimilarAdapter extends BaseMultiItemQuickAdapter<DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX, BaseViewHolder> {
    /**
     * These constants key both the layout registration in the constructor and the switch in
     * convert. An itemType outside 0 to 3 binds nothing.
     */
    public static final int TYPE_VIDEO = 0x0000;
    public static final int TYPE_IMAGE_SET = 0x0001;
    public static final int TYPE_AUDIO = 0x0002;

    public static final int TYPE_RELATED = 0x0003;


    public DetailSummaryImageObjectSimilarAdapter(@Nullable List<DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX> data) {
        super(data);
        addItemType(TYPE_VIDEO, R.layout.item_item_detail_videos_detail);
        addItemType(TYPE_IMAGE_SET, R.layout.item_item_detail_image_set_detail);
        addItemType(TYPE_AUDIO, R.layout.item_main_channel_audio_object);
        addItemType(TYPE_RELATED, R.layout.item_summary_detail_related);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.ImpSimilarObjectsBean.ObjectsBeanXXXX item) {
        switch (item.itemType) {
            case TYPE_VIDEO:

                SquareLinearLayout squareLinearLayout = helper.getView(R.id.square_layout);
                // The scale is set on the container before the player is set up; image-set rows
                // use 1.3 instead of 0.564.
                squareLinearLayout.setWidthHeightScale(0.564f);
                JzvdStd zvd = helper.getView(R.id.video);

                // The video URL is resolved through ImageUrlUtil.resourceUrl and passed to
                // VideoUtils.setUp together with obj_name.
                VideoUtils.setUp(zvd, ImageUrlUtil.resourceUrl(item.video), item.obj_name);

                LinearLayout ll_commit_bar = helper.getView(R.id.ll_commit_bar);

                // Visibility depends on name being non-empty, but the bar displays c_name. Hiding
                // the bar otherwise keeps a recycled row from showing the previous item's bar.
                if (!TextUtils.isEmpty(item.name)) {
                    ll_commit_bar.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_cname_news_three, item.c_name);
                    ll_commit_bar.setOnClickListener(new SimilarVideoCommitBarClickListener(this, item));
                } else {
                    ll_commit_bar.setVisibility(View.GONE);
                }
                break;
            case TYPE_IMAGE_SET:
                SquareLinearLayout squareLinear = helper.getView(R.id.square_layout);
                squareLinear.setWidthHeightScale(1.3f);

                ImageView img = helper.getView(R.id.img3);

                // The image list is untyped, so the first element is cast to String. A null or
                // empty list skips loading.
                List<?> images = item.getImage();
                if (images != null && images.size() > 0) {
                    ImageLoader.loadImage(mContext, img, (String) images.get(0));
                }

                // image_number is cast to int before it is formatted into the detail_image_num
                // string; for example, 12.0 becomes 12.
                helper.setText(R.id.image_set_num, String.format(mContext.getResources().getString(R.string.detail_image_num), (int) item.image_number));
                helper.setText(R.id.image_set_title, item.obj_name);

                helper.itemView.setOnClickListener(new SimilarObjectDetailClickListener(DetailSummaryImageObjectSimilarAdapter.this, item));

                break;
            case TYPE_AUDIO:

                TextView audio_object_music_name = helper.getView(R.id.audio_object_music_name);

                // Spaces pad c_name on both sides, and obj_name follows after two spaces. Both
                // parts and the two parsed colors go to StringUtils.createSizedColorSpan.
                String str = " " + item.c_name + " ";
                SpannableStringBuilder builder = StringUtils.createSizedColorSpan(str, "  " + item.obj_name, Color.parseColor("#26000000"), Color.parseColor("#ffffff"));

                audio_object_music_name.setText(builder);
                TextView audio_object_music_info = helper.getView(R.id.audio_object_music_info);

                // The listener is registered on the name view's tree observer, so it runs before
                // the name is drawn, and it gets the name view, the info view and the item.
                audio_object_music_name.getViewTreeObserver().addOnPreDrawListener(new SimilarAudioSummaryPreDrawListener(DetailSummaryImageObjectSimilarAdapter.this, audio_object_music_name, audio_object_music_info, item));

                ImageView audio_object_music_image = helper.getView(R.id.audio_object_music_image);

                ImageView audio_object_music_state = helper.getView(R.id.audio_object_music_state);

                // Playback state is read only once per bind, so the icon changes only when the row
                // is bound again.
                MusicPlayer musicPlayer = MusicPlayerService.getMusicPlayer(mContext);
                Song currentSong = MusicPlayerService.getPlayList(mContext).getCurrentSong();
                boolean isPlaying = musicPlayer.isPlaying();

                if (item.audio != null && !TextUtils.isEmpty(item.audio)) {
                    String audioId = StringUtils.extractAfterTag(item.audio);
                    // The icon is selected only when a current song exists, its id equals the id
                    // StringUtils.extractAfterTag takes from audio, and the player is playing. A
                    // matching song that is paused leaves it unselected, and so does a null or
                    // empty audio.
                    audio_object_music_state.setSelected(currentSong != null && currentSong.getId().equals(audioId) && isPlaying);
                } else {
                    audio_object_music_state.setSelected(false);
                }


                List<?> imgs3 = item.getImage();
                if (imgs3 != null && imgs3.size() > 0) {
                    ImageLoader.loadImage(mContext, audio_object_music_image, (String) imgs3.get(0));
                }
                // Taps on the row body, the state icon and the add icon all go to the item-child
                // click listener rather than being handled here.
                helper.addOnClickListener(R.id.ll_music_item);
                helper.addOnClickListener(R.id.audio_object_music_state);
                helper.addOnClickListener(R.id.item_audio_add_iv);
                break;
            case TYPE_RELATED:

                TextView title1 = helper.getView(R.id.tv_title_related);
                title1.setText(item.obj_name);
                TextView info1 = helper.getView(R.id.tv_info_related);
                info1.setText(item._summary);
                // The pre-draw listener is attached to the title's view tree and receives both the
                // title and info views.
                helper.getView(R.id.tv_title_related).getViewTreeObserver().addOnPreDrawListener(new SimilarLinesPreDrawListener(DetailSummaryImageObjectSimilarAdapter.this, title1, info1));

                LineFlowLayout line_layout1 = helper.getView(R.id.fl_related_label);
                // A new TagLabelAdapter is built from item.tags on every bind.
                line_layout1.setAdapter(new TagLabelAdapter(DetailSummaryImageObjectSimilarAdapter.this, mContext, item.tags));
                if (item.getImage() != null && item.getImage().size() > 0) {
                    // setGone(id, true) makes the image card visible and false hides it, so the
                    // card appears only when at least one image exists.
                    helper.setGone(R.id.cd_img_related, true);
                    // Glide center-crops the first image into iv_img_related. It uses the
                    // img_empty placeholder, a 0.1 thumbnail request, memory caching left on and
                    // disk caching of the transformed resource.
                    GlideUtils.with2(mContext).load(ImageUrlUtil.resourceUrl((String) item.getImage().get(0)))
                            .placeholder(R.mipmap.img_empty)
                            .thumbnail(0.1f)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop().into((ImageView) helper.getView(R.id.iv_img_related));
                } else {
                    helper.setGone(R.id.cd_img_related, false);
                }
                helper.itemView.setOnClickListener(new SimilarObjectDetailClickListener(DetailSummaryImageObjectSimilarAdapter.this, item));

                break;
        }
    }
}
