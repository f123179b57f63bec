/*
 * Binds the player list. Each row shows a cover built from the video URL, or the placeholder when
 * there is none, and its title. A click handler is created with the row's adapter position at bind
 * time.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.PlayerEntity;

import java.util.List;

public class PlayerAdapter extends BaseQuickAdapter<PlayerEntity, BaseViewHolder> {
    List<PlayerEntity> playerList;
    int selectedPosition;

    public PlayerAdapter(@LayoutRes int layoutResId, @Nullable List<PlayerEntity> data) {
        super(layoutResId, data);
    }

    public void setPlayerList(List<PlayerEntity> playerList) {
        this.playerList = playerList;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerEntity item) {
        ImageView image = helper.getView(R.id.iv_img);
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            // The cover address is the video URL plus "_1_cover"; for example, "v1" becomes
            // "v1_1_cover".
            GlideUtils.with2(this.mContext).load(item.getVideoUrl() + "_1_cover")
                    .placeholder(R.mipmap.img_empty).thumbnail(0.1f).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(image);
        } else {
            GlideUtils.with2(this.mContext).load(Integer.valueOf(R.mipmap.img_empty)).centerCrop().into(image);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        // The position is captured when the row is bound. If rows move without being rebound, the
        // listener keeps the old index.
        helper.itemView.setOnClickListener(new PlayerClickListener(this, helper.getAdapterPosition()));
    }
}
