/*
 * Binds one audio entry per row: a title (falling back to a default string), a play or pause icon
 * chosen by the item's isPlay flag, and two child-click targets.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailDataEntity;

import java.util.List;

public class DetailSummaryObjectAudioAdapter extends BaseQuickAdapter<DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX, BaseViewHolder> {
    public DetailSummaryObjectAudioAdapter(int layoutResId, @Nullable List<DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX item) {
        // A null or empty title shows the music_title_default string, so a recycled row never
        // keeps the previous title.
        if (item.title != null && !TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_title, item.title);
        } else {
            helper.setText(R.id.tv_title, mContext.getResources().getString(R.string.music_title_default));
        }


        ImageView imageView = helper.getView(R.id.iv_play_control);
        // isPlay true shows the pause icon and false shows the play icon. The flag is read only
        // here, so the owner must change it and rebind the row for the icon to follow playback.
        if (item.isPlay) {
            imageView.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_pause));
        } else {
            imageView.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_play));
        }
        // Both the play control and the add button go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_play_control);
        helper.addOnClickListener(R.id.item_music_add_iv);

    }
}
