package com.cylavio.zhss.media;

import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.listener.SongSelectListener;

import java.util.List;

/**
 * Interface for a manager that keeps track of the current list
 * of songs, allows the user to browse through the list, and
 * also control playback.
 */

public interface PlaylistManager {

    // Listener management
    void addListener(SongSelectListener listener);

    /**
     * Listeners are matched by the instance passed to addListener.
     */
    void removeListener(SongSelectListener listener);

    // Playback control

    void playSong(Song song);

    /**
     * resume and pause act on the current song, while playSong names the song to play.
     */
    void resume();

    void pause();

    void destroy();

    void play();

    int getProgress();

    int getCurrentIndex();

    // Playlist management methods
    void setCurrentSong(Song currentSong);

    void removeSong(Song song);

    void addSong(Song song);

    Song getCurrentSong();

    List<Song> getPlaylist();

    /**
     * Playlist methods take and return Song objects, so matching for removeSong depends on how
     * Song compares.
     */
    void setPlaylist(List<Song> playlist);

    void clear();

    // Navigation
    Song next();

    /**
     * next and previous hand back the newly selected Song.
     */
    Song previous();
}
