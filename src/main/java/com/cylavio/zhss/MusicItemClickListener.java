/*
 * Marks a tapped music row as changed and gives it a fresh key from the current time, then loads
 * the music icon into the activity's mMusicView with an empty-image placeholder.
 */
package com.cylavio.zhss;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavio.zhss.bean.MusicEntity;
import com.cylavio.zhss.util.StringUtils;

class MusicItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final MusicActivity activity;

    MusicItemClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MusicEntity mMusicEntity = (MusicEntity) adapter.getItem(position);
        // A null item skips the update, but the icon below is still loaded.
        if (mMusicEntity != null) {
            mMusicEntity.setChange(true);
            mMusicEntity.setKey(StringUtils.currentTimeMillisString());
        }
        GlideUtils.with(activity).load(R.mipmap.icon_music).placeholder(R.mipmap.img_empty).into(activity.mMusicView);
    }
}
