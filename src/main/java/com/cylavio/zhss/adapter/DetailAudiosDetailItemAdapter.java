/*
 * Binds one audio row: a title built from the category and object names, the info text, a play or
 * pause icon chosen by the item's isPlay flag, and the first cover image. Clicks on the row body,
 * the cover and the add icon are registered as child clicks. They reach the item child listener
 * that the enclosing adapter sets on this one.
 */
package com.cylavio.zhss.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailAudiosEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.StringUtils;

import java.util.List;

public class DetailAudiosDetailItemAdapter extends BaseQuickAdapter<DetailAudiosEntity.BodyBean.DataBean.ObjectsBean, BaseViewHolder> {

    public DetailAudiosDetailItemAdapter(@LayoutRes int layoutResId, @Nullable List<DetailAudiosEntity.BodyBean.DataBean.ObjectsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailAudiosEntity.BodyBean.DataBean.ObjectsBean item) {
        TextView audio_object_music_name = helper.getView(R.id.audio_object_music_name);
        // The category name is padded with a space on each side and the object name is preceded by
        // two spaces. Both then go to StringUtils.createSizedColorSpan with the two parsed colors.
        audio_object_music_name.setText(StringUtils.createSizedColorSpan(" " + item.c_name + " ", "  " + item.obj_name, Color.parseColor("#26000000"), Color.parseColor("#ffffff")));
        helper.setText(R.id.audio_object_music_info, item._info);
        ImageView audio_object_music_image = helper.getView(R.id.audio_object_music_image);
        ImageView audio_object_music_state = helper.getView(R.id.audio_object_music_state);
        // The icon follows isPlay only at bind time, so changing the flag shows nothing until the
        // row is rebound.
        if (item.isPlay) {
            audio_object_music_state.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_pause));
        } else {
            audio_object_music_state.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_play));
        }
        // Only the first image is loaded. No list, or an empty one, empties the image.
        if (item.get_img() != null && item.get_img().size() > 0) {
            ImageLoader.load(mContext, audio_object_music_image, item.get_img().get(0));
        } else {
            audio_object_music_image.setImageDrawable(null);
        }
        helper.addOnClickListener(R.id.ll_music_item);
        helper.addOnClickListener(R.id.audio_object_music_image);
        helper.addOnClickListener(R.id.item_audio_add_iv);
    }
}
