package com.cylavio.zhss.manager.impl;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.listener.PlayerListener;
import com.cylavio.zhss.media.MusicPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Core media player wrapper implementing the MusicPlayer interface.
 * Manages MediaPlayer lifecycle, progress updates and listener notifications.
 */
public class MusicPlayerManager implements MusicPlayer, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    // ==================== Constants ====================

    public static final String TAG = "MusicPlayerManager->";

    /** Progress update tick */
    public static final int MSG_IDLE = 0;
    /** Playing state */
    static final int MSG_PLAYING = 10;
    /** Paused state */
    static final int MSG_PAUSED = 20;
    /** Song prepared, ready to play */
    static final int MSG_PREPARED = 30;
    /** Playback completed */
    static final int MSG_COMPLETED = 40;
    /** Error occurred */
    static final int MSG_ERROR = 50;

    /** Progress update interval in milliseconds */
    private static final long PROGRESS_PERIOD_MS = 16;

    // ==================== Static / Singleton ====================

    private static MusicPlayerManager instance;

    // ==================== Dependencies ====================

    private final Context appContext;

    // ==================== Player State ====================

    MediaPlayer mediaPlayer;
    /**
     * The song passed to play(), reported to listeners with every message.
     */
    Song currentSong;

    // ==================== Listeners ====================

    List<PlayerListener> listeners = new ArrayList<>();

    // ==================== Message Handling ====================

    Handler handler;

    // ==================== Timer / Task ====================

    private TimerTask progressTask;
    private Timer progressTimer;

    // ==================== Singleton Factory ====================

    public static synchronized MusicPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (MusicPlayerManager.class) {
                if (instance == null) {
                    // The context is stored as given, not converted to the application context.
                    instance = new MusicPlayerManager(context);
                }
            }
        }
        return instance;
    }

    // ==================== Constructor ====================

    private MusicPlayerManager(Context context) {
        this.handler = new PlayerHandler(this, Looper.getMainLooper());
        appContext = context;
        mediaPlayer = new MediaPlayer();
        bindPlayerCallbacks();
    }

    // ==================== Initialization ====================

    /**
     * Bind MediaPlayer callback interfaces (prepared, error, completion).
     */
    private void bindPlayerCallbacks() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    // ==================== Playback Control ====================

    /**
     * Play the given song from the given path.
     */
    @Override
    public void play(String path, Song song) {
        try {
            currentSong = song;
            stopProgressTimer();
            // reset() allows setDataSource from any state. prepareAsync returns immediately and
            // playback begins in onPrepared. Only IOException is caught.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start playback from paused state.
     */
    @Override
    public void start() {
        // Does nothing when already playing, so no duplicate message or timer is created.
        if (!isPlaying()) {
            mediaPlayer.start();
            handler.obtainMessage(MSG_PLAYING).sendToTarget();
            startProgressTimer();
        }
    }

    /**
     * Pause playback.
     */
    @Override
    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            handler.obtainMessage(MSG_PAUSED).sendToTarget();
            stopProgressTimer();
        }
    }

    /**
     * Seek to a specific position in the current audio.
     *
     * @param pos target position in milliseconds
     */
    @Override
    public void seekTo(int pos) {
        mediaPlayer.seekTo(pos);
    }

    /**
     * Set whether the player should loop the current song.
     *
     * @param loop true to loop, false to stop after one play
     */
    @Override
    public void setLooping(boolean loop) {
        mediaPlayer.setLooping(loop);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void addListener(PlayerListener listener) {
        // Adds the listener only if absent, then posts the current state so the listener learns
        // play/pause right away.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        if (mediaPlayer == null) return;

        if (isPlaying()) {
            handler.obtainMessage(MSG_PLAYING).sendToTarget();
        } else {
            handler.obtainMessage(MSG_PAUSED).sendToTarget();
        }
    }

    @Override
    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    // ==================== Timer Management ====================

    /**
     * Notify all listeners of progress update.
     * Called periodically by the progress timer.
     */
    final void notifyProgress() {
        // Called on the main thread; both values are in milliseconds.
        int currentPosition = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        for (PlayerListener listener : listeners) {
            listener.onProgressChanged(currentPosition, duration);
        }
    }

    /**
     * Start the progress timer for UI updates at fixed interval.
     */
    private void startProgressTimer() {
        // Cancelling first keeps at most one timer running; each start creates a new Timer thread.
        cancelProgressTimer();
        progressTask = new PlayerProgressTask(this);
        progressTimer = new Timer();
        // The first tick fires immediately, then about 62 ticks per second.
        progressTimer.schedule(progressTask, 0L, PROGRESS_PERIOD_MS);
    }

    private void stopProgressTimer() {
        cancelProgressTimer();
    }

    /**
     * Cancel the progress timer and task.
     * Safe to call multiple times.
     */
    private void cancelProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        handler.removeMessages(MSG_IDLE);
    }

    // ==================== MediaPlayer Callbacks ====================

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        handler.obtainMessage(MSG_COMPLETED).sendToTarget();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.obtainMessage(MSG_ERROR, what, extra).sendToTarget();
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts as soon as preparation finishes; PREPARED is posted before PLAYING and both are
        // handled in that order.
        mediaPlayer.start();
        handler.obtainMessage(MSG_PREPARED).sendToTarget();
        handler.obtainMessage(MSG_PLAYING).sendToTarget();
        startProgressTimer();
    }

    @Override
    public void destroy() {
        cancelProgressTimer();
        if (mediaPlayer != null) {
            if (isPlaying()) {
                mediaPlayer.stop();
            }
            // The MediaPlayer is reset to idle, not released, so play() can still be used
            // afterwards.
            mediaPlayer.reset();
        }
    }
}
