/*
 * A single callback that receives the Song the playlist selected.
 */
package com.cylavio.zhss.listener;

import com.cylavio.zhss.bean.Song;

/**
 * Told which song the playlist has made current.
 */
public interface SongSelectListener {
    void onSongSelected(Song song);
}
