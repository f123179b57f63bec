/*
 * Binds audio entries with a styled name built from concept and title, a play or pause icon, and a
 * cover image. The icon depends only on the item's isPlay flag, so a row changes state only when
 * it is rebound after isPlay changes. Taps on the cover and on the add button go through the
 * adapter's item-child click callback.
 */
package com.cylavio.zhss.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.StringUtils;

import java.util.List;

public class DetailSummaryAudioAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX, BaseViewHolder> {

    public DetailSummaryAudioAdapter(int layoutResId, @Nullable List<DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX item) {

        // The padding spaces and the two colors match the audio rows in DetailSimilarAdapter:
        // translucent black and white.
        String cName = " " + item.concept + " ";
        String name = "  " + item.title;
        TextView tName = helper.getView(R.id.audio_object_music_name);
        tName.setText(StringUtils.createSizedColorSpan(cName, name,
                Color.parseColor("#26000000"),
                Color.parseColor("#ffffff")));
        ImageView staIv = helper.getView(R.id.audio_object_music_image);
        ImageView staIv1 = helper.getView(R.id.audio_object_music_state);
        // The background is set on every bind to one of two icons, so a recycled row never shows a
        // stale state.
        if (item.isPlay) {
            staIv1.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_pause));
        } else {
            staIv1.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_play));
        }
        // A null image leaves the cover untouched.
        if (item.getImg() != null) {
            ImageLoader.load(mContext, staIv, item.getImg());
        }
        // Here the cover view, not the whole row, is the tap target for playback.
        helper.addOnClickListener(R.id.audio_object_music_image);
        helper.addOnClickListener(R.id.item_audio_add_iv);
    }
}
