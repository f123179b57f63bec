/*
 * When a row in the other-videos list is tapped, loads that video into the activity's player,
 * shows its cover image and marks it as the selected item.
 */
package com.cylavio.zhss;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.PlayerEntity;
import com.cylavio.zhss.view.PlayerMediaEngine;

class PlayerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PlayerActivity activity;

    PlayerItemClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        PlayerEntity entity = (PlayerEntity) adapter.getItem(i);

        activity.jzvdStd.setUp(entity.getVideoUrl(), entity.getTitle(), 0, PlayerMediaEngine.class);
        // The cover address is the video URL with "_cover" appended, so "a.mp4" becomes
        // "a.mp4_cover".
        GlideUtils.with(activity.jzvdStd.getContext())
                .load(entity.getVideoUrl() + "_cover")
                .placeholder(R.mipmap.img_empty)
                .into(activity.jzvdStd.thumbImageView);

        // Takes the selection from activity.playerList at the same position, so that list must
        // hold the same items as the adapter.
        activity.otherPlayerAdapter.setSelectedPlayer((PlayerEntity) activity.playerList.get(i));
        activity.otherPlayerAdapter.notifyDataSetChanged();
    }
}
