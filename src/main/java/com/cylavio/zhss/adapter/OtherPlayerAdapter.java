/*
 * Binds the list of other videos. Each row shows a cover derived from the video URL, or a
 * placeholder, and the title. The title is orange for the entry equal to selectedPlayer and uses
 * the color_333333 resource for all others.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.PlayerEntity;

import java.util.List;

public class OtherPlayerAdapter extends BaseQuickAdapter<PlayerEntity, BaseViewHolder> {
    /**
     * Set through setSelectedPlayer and compared with PlayerEntity.equals in convert, so it must
     * be set before any row is bound.
     */
    private PlayerEntity selectedPlayer;

    public OtherPlayerAdapter(@LayoutRes int layoutResId, @Nullable List<PlayerEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the entity. Rows already on screen keep their colours until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setSelectedPlayer(PlayerEntity entity) {
        this.selectedPlayer = entity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerEntity item) {
        ImageView player = helper.getView(R.id.iv_other_player);
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            // The cover address is the video URL with "_cover" appended; for example, "v1" loads
            // "v1_cover".
            GlideUtils.with2(this.mContext).load(item.getVideoUrl() + "_cover")
                    .placeholder(R.mipmap.img_empty).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .thumbnail(0.1f).centerCrop().into(player);
        } else {
            GlideUtils.with2(this.mContext).load(Integer.valueOf(R.mipmap.img_empty)).centerCrop().into(player);
        }
        TextView playerTitle = helper.getView(R.id.tv_other_player);
        playerTitle.setText(item.getTitle());
        if (this.selectedPlayer.equals(item)) {
            playerTitle.setTextColor(this.mContext.getResources().getColor(R.color.orange));
        } else {
            playerTitle.setTextColor(this.mContext.getResources().getColor(R.color.color_333333));
        }
    }
}
