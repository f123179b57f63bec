package com.cylavio.zhss.manager.impl;

import java.util.TimerTask;

/**
 * TimerTask that posts progress tick messages to the PlayerHandler
 * at a fixed interval.
 */
class PlayerProgressTask extends TimerTask {

    private final MusicPlayerManager player;

    PlayerProgressTask(MusicPlayerManager player) {
        this.player = player;
    }

    @Override
    public void run() {
        // Runs on the Timer thread; 0 is MSG_IDLE, so reading the player happens on the main
        // thread.
        player.handler.obtainMessage(0).sendToTarget();
    }
}
