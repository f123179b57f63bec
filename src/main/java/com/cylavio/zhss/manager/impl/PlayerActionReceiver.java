package com.cylavio.zhss.manager.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cylavio.zhss.util.NotificationHelper;

/**
 * BroadcastReceiver for player action intents
 * (close, previous, play/pause, next, lyric).
 */
class PlayerActionReceiver extends BroadcastReceiver {

    private final PlayListManagerImpl manager;

    PlayerActionReceiver(PlayListManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // These literals must match the filter in PlayListManagerImpl.registerActionReceiver.
        if ("com.cylavio.zhss.ACTION_CLOSE".equals(intent.getAction())) {
            // Must be set before pause(): the paused message reaches onSongPaused, which reads this
            // flag to cancel the notification.
            manager.closedByUser = true;
            manager.pause();
            NotificationHelper.cancelNotification();
        } else if ("com.cylavio.zhss.ACTION_PREVIOUS".equals(intent.getAction())) {
            // On an empty list, previous() and next() return null, which setCurrentSong ignores.
            manager.setCurrentSong(manager.previous());
        } else if ("com.cylavio.zhss.ACTION_PLAY".equals(intent.getAction())) {
            manager.togglePlayPause();
        } else if ("com.cylavio.zhss.ACTION_NEXT".equals(intent.getAction())) {
            manager.setCurrentSong(manager.next());
        } else if ("com.cylavio.zhss.ACTION_LYRIC".equals(intent.getAction())) {
            manager.toggleLyric();
        }
    }
}
