package com.cylavio.zhss.media;

import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.listener.PlayerListener;

/**
 * Interface for a music playback service
 */

public interface MusicPlayer {

    void addListener(PlayerListener listener);

    void removeListener(PlayerListener listener);

    /**
     * Plays a song from the given uri
     */
    void play(String uri, Song song);

    void pause();

    void start();

    void destroy();

    boolean isPlaying();

    /**
     * msec is the target position in milliseconds.
     */
    void seekTo(int msec);

    /**
     * Looping is set separately from play, so it applies to whatever is loaded.
     */
    void setLooping(boolean looping);
}
