/*
 * Fetches the shared MusicPlayer and PlaylistManager from MusicPlayerService before the base
 * onCreate runs, so both are set for everything that runs during it. Subclasses opt in to a
 * translucent status bar and to screenshot sharing by overriding the boolean hooks. They start and
 * stop screenshot listening themselves, and each captured path goes to ShareUtil for sharing.
 */
package com.cylavio.zhss;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.media.MusicPlayer;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.media.ScreenShotListenManager;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.ShareUtil;

import java.util.Collections;
import java.util.List;

/**
 * Base of the screens that play audio. It holds the shared player and playlist, and shares a
 * screenshot taken while a screen that wants it listens.
 */
public abstract class BaseMusicPlayerActivity extends BaseActivity {
    public MusicPlayer musicPlayer;
    public PlaylistManager playerManager;
    private ScreenShotListenManager screenShotManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate so the fields are already set while it runs.
        musicPlayer = MusicPlayerService.getMusicPlayer(this);
        playerManager = MusicPlayerService.getPlayList(this);
        // Added before super.onCreate, and only from API 19, where FLAG_TRANSLUCENT_STATUS exists.
        if (isStatusBarTranslucent() && Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Adds the song to the stored playlist and starts it.
     */
    public void playSong(Song song) {
        // The song is placed in the playlist before it is made current, and the order of the two
        // calls keeps it that way.
        addToPlaylist(Collections.singletonList(song));
        playerManager.setCurrentSong(song);
    }

    /**
     * Saves the songs into this user's stored playlist without starting them.
     */
    public void addToPlaylist(List<Song> songs) {
        playerManager.setPlaylist(songs);
    }

    public void startScreenShotListening() {
        // Screens that leave needScreenShot false never create the manager.
        if (!needScreenShot()) {
            return;
        }
        // Created on the first start and reused by later starts.
        if (screenShotManager == null) {
            screenShotManager = ScreenShotListenManager.newInstance(this);
        }
        // stopListening clears the listener, so it is set again on every start.
        screenShotManager.setListener(path -> ShareUtil.shareImageFile(path, this, null));
        screenShotManager.startListening();
    }

    public void stopScreenShotListening() {
        // Does nothing when listening was never started, since no manager exists then.
        if (screenShotManager != null) {
            screenShotManager.stopListening();
        }
    }

    public void setStatusBarColor2(int color) {
        // setStatusBarColor exists only from API 21; earlier versions keep their colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Empty hooks for subclasses to override as they need.
     */
    public void onClick(View v) {
    }

    public void onBack() {
    }

    public void onFilterShow() {
    }

    /**
     * Returns false by default; override it to return true for the translucent status bar set in
     * onCreate.
     */
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    /**
     * Returns false by default, which makes startScreenShotListening do nothing.
     */
    protected boolean needScreenShot() {
        return false;
    }

    protected boolean isBackEnabled() {
        return false;
    }

    protected boolean isShareEnabled() {
        return false;
    }
}
