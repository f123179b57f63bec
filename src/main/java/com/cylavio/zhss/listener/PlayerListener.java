/*
 * Callbacks for completion, errors, progress and the paused or playing state of the current Song.
 */
package com.cylavio.zhss.listener;

import android.media.MediaPlayer;

import com.cylavio.zhss.bean.Song;

/**
 * Playback callbacks of the music player, delivered on the main thread by PlayerHandler.
 */
public interface PlayerListener {
    void onCompletion(MediaPlayer mediaPlayer);

    /**
     * what and extra are handed on as MediaPlayer reported them.
     */
    void onError(MediaPlayer mediaPlayer, int what, int extra);

    void onProgressChanged(long progress, long total);

    void onSongPrepared(MediaPlayer mediaPlayer, Song song);

    void onSongPaused(Song song);

    void onSongPlaying(Song song);
}
