/*
 * Plays media from a started service: a start intent with the play action creates a media player,
 * prepares it asynchronously, and starts playback from the prepared callback. Binding is not
 * offered, as onBind returns null.
 */
package com.cylavio.zhss;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class MyService extends Service implements MediaPlayer.OnPreparedListener{

    private static final String ACTION_PLAY = "com.example.action.PLAY";
    MediaPlayer mediaPlayer = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service may receive a null intent
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_PLAY.equals(action)) {
            // Each play intent builds a new player and overwrites the field.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.prepareAsync();
        }
        // Returns the default start mode from the Service base class.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
