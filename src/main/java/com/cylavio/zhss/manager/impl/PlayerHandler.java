/*
 * Dispatches player event messages on the looper it was built with, calling the matching
 * PlayerListener method on every listener of the given MusicPlayerManager. MusicPlayerManager
 * posts state codes from its MediaPlayer callbacks and from start and pause, while
 * PlayerProgressTask posts code 0 from its timer thread, so every listener call runs on this
 * looper. The song and MediaPlayer are read from the player when each message is handled, not when
 * it was sent.
 */
package com.cylavio.zhss.manager.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cylavio.zhss.listener.PlayerListener;

/**
 * Player event dispatcher that runs on the main thread.
 * Routes MediaPlayer callbacks to all registered PlayerListeners.
 */
class PlayerHandler extends Handler {

    /**
     * Its listeners, currentSong and mediaPlayer fields are read directly.
     */
    private final MusicPlayerManager player;

    PlayerHandler(MusicPlayerManager player, Looper looper) {
        super(looper);
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MusicPlayerManager.MSG_IDLE:
                player.notifyProgress();
                break;

            case MusicPlayerManager.MSG_PLAYING:
                // Listeners must not add or remove listeners during dispatch, because the for-each
                // over the ArrayList would throw ConcurrentModificationException.
                for (PlayerListener listener : player.listeners) {
                    listener.onSongPlaying(player.currentSong);
                }
                break;

            case MusicPlayerManager.MSG_PAUSED:
                for (PlayerListener listener : player.listeners) {
                    listener.onSongPaused(player.currentSong);
                }
                break;

            case MusicPlayerManager.MSG_PREPARED:
                for (PlayerListener listener : player.listeners) {
                    listener.onSongPrepared(player.mediaPlayer, player.currentSong);
                }
                break;

            case MusicPlayerManager.MSG_COMPLETED:
                for (PlayerListener listener : player.listeners) {
                    listener.onCompletion(player.mediaPlayer);
                }
                break;
            case MusicPlayerManager.MSG_ERROR:
                // arg1 and arg2 are MediaPlayer's what/extra.
                for (PlayerListener listener : player.listeners) {
                    listener.onError(player.mediaPlayer, msg.arg1, msg.arg2);
                }
                break;
        }
        super.handleMessage(msg);
    }
}
