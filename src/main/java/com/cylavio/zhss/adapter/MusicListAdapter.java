/*
 * Binds playlist rows and marks the selected song. Its title turns orange and the horn icon shows,
 * while other rows get black text with the horn hidden. Delete and row taps are registered as
 * child clicks for the adapter's listener.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.Song;

import java.util.List;

/**
 * 音频列表适配器
 */
public class MusicListAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {
    /**
     * Matched to each row by id. It is null until setSelectedSong is called.
     */
    private Song selectedSong;


    public MusicListAdapter(@LayoutRes int layoutResId, @Nullable List<Song> data) {
        super(layoutResId, data);
    }

    /**
     * Affects a row's color and horn only when that row is next bound.
     */
    public void setSelectedSong(Song selectedSong) {
        this.selectedSong = selectedSong;
    }

    @Override
    protected void convert(BaseViewHolder helper, Song item) {
        TextView textView = helper.getView(R.id.tv_music_text);
        // With no selection, text color and horn visibility stay as the layout or an earlier bind
        // set them. Only the title is updated.
        if (selectedSong != null) {
            if (item.getId().equals(selectedSong.getId())) {
                textView.setTextColor(mContext.getResources().getColor(R.color.orange));
                helper.setGone(R.id.iv_horn, true);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_000000));
                helper.setGone(R.id.iv_horn, false);
            }
        }
        textView.setText(item.getTitle());
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.ll_item);
    }
}
