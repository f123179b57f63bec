package com.cylavio.zhss.manager.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cylavio.zhss.listener.SongSelectListener;

/**
 * Message handler that runs on the main thread.
 * Notifies all SongSelectListeners of the current song.
 */
class PlayListHandler extends Handler {

    private final PlayListManagerImpl manager;

    PlayListHandler(PlayListManagerImpl manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // currentSong is read when the message is handled, so it may be null if it was cleared in
        // between.
        if (msg.what == PlayListManagerImpl.MSG_REFRESH) {
            for (SongSelectListener listener : manager.listeners) {
                listener.onSongSelected(manager.currentSong);
            }
        }
        super.handleMessage(msg);
    }
}
