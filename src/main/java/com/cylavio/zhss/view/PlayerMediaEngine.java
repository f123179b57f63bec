/*
 * Drives one MediaPlayer per preparation for a Jzvd video view. The first available texture
 * triggers prepare(), which builds a fresh handler thread and player, then posts the data source
 * loading to that thread. Start, pause, seek, volume and release are posted to the same thread, so
 * they run in call order after the loading. Every MediaPlayer callback is re-posted to the
 * main-thread handler before it reaches the Jzvd. The saved texture is kept while the view is
 * recreated and cleared on release, so the next texture starts a new preparation.
 */
package com.cylavio.zhss.view;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * JZVD playback engine over android.media.MediaPlayer. Loading and player calls run on a handler
 * thread of their own; the player's callbacks are passed to the Jzvd on the main thread.
 */
public class PlayerMediaEngine extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Volatile because it is written on the calling thread and read by the getters from any
     * thread; it is null before prepare() and after release(), and every method checks for that
     * before touching the player.
     */
    private volatile MediaPlayer mediaPlayer;

    public PlayerMediaEngine(Jzvd jzvd) {
        super(jzvd);
    }

    /**
     * Every call builds its own handler thread and player, and release() quits that thread, so
     * prepare and release are expected in pairs.
     */
    @Override
    public void prepare() {
        mMediaHandlerThread = new HandlerThread("PlayerMediaEngine");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Main-looper handler through which every player callback and the load error reach the
        // Jzvd.
        handler = new Handler(Looper.getMainLooper());
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Looping comes from the data source; the listeners are attached before loading is posted,
        // so none of the player's callbacks can be missed.
        player.setLooping(jzvd.jzDataSource.looping);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setScreenOnWhilePlaying(true);
        player.setOnSeekCompleteListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnVideoSizeChangedListener(this);
        // The URL and texture are read on the calling thread, so the posted task uses the values
        // current when prepare() was called.
        final Uri uri = Uri.parse(jzvd.jzDataSource.getCurrentUrl().toString());
        final SurfaceTexture texture = SAVED_SURFACE;
        mMediaHandler.post(() -> {
            try {
                player.setDataSource(jzvd.getContext(), uri, jzvd.jzDataSource.headerMap);
                // prepareAsync returns at once; readiness arrives later through onPrepared.
                player.prepareAsync();
                // Without a saved texture the player has no output surface until setSurface is
                // called.
                if (texture != null) {
                    player.setSurface(new Surface(texture));
                }
            } catch (Exception e) {
                // Any failure in loading is reported to the Jzvd on the main thread instead of
                // being thrown on the media thread.
                handler.post(() -> jzvd.onError(1000, 1000));
            }
        });
    }

    @Override
    public void start() {
        // The player is copied to a local so the posted task still targets this player even if
        // release() clears the field first; posting keeps the call behind the queued loading.
        final MediaPlayer player = mediaPlayer;
        if (player != null) {
            mMediaHandler.post(() -> player.start());
        }
    }

    @Override
    public void pause() {
        final MediaPlayer player = mediaPlayer;
        if (player != null) {
            mMediaHandler.post(() -> player.pause());
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        final MediaPlayer player = mediaPlayer;
        if (player != null) {
            // The position is narrowed to int, the type MediaPlayer.seekTo takes.
            mMediaHandler.post(() -> player.seekTo((int) time));
        }
    }

    /**
     * The player is released on its own thread after any queued calls, and the thread then quits.
     */
    @Override
    public void release() {
        final MediaPlayer player = mediaPlayer;
        final HandlerThread thread = mMediaHandlerThread;
        // Cleared before posting, so calls made after this find no player and post nothing more.
        mediaPlayer = null;
        if (player != null && mMediaHandler != null) {
            // Posted rather than run here so it follows any start, pause or seek already queued;
            // quitting the thread last ends its loop only after the release.
            mMediaHandler.post(() -> {
                player.setSurface(null);
                player.release();
                thread.quit();
            });
        }
        // Clearing it makes the next texture callback start a fresh preparation.
        SAVED_SURFACE = null;
    }

    /**
     * Both getters read the player directly on the calling thread and give 0 when there is none.
     */
    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        final MediaPlayer player = mediaPlayer;
        if (player != null) {
            mMediaHandler.post(() -> player.setVolume(leftVolume, rightVolume));
        }
    }

    /**
     * Playback speed needs API 23; older systems keep normal speed.
     */
    @Override
    public void setSpeed(float speed) {
        // Unlike the posted calls, the speed is applied at once on the calling thread; the
        // player's current params are reused so only the speed changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mediaPlayer != null) {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Also applied directly on the calling thread; with no player the surface is ignored.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    /**
     * Each callback is only re-posted to the main handler, so the Jzvd sees the callbacks on the
     * UI thread in arrival order.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        handler.post(() -> jzvd.onPrepared());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(() -> jzvd.onAutoCompletion());
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        handler.post(() -> jzvd.setBufferProgress(percent));
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        handler.post(() -> jzvd.onSeekComplete());
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.post(() -> jzvd.onError(what, extra));
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        handler.post(() -> jzvd.onInfo(what, extra));
        // Returning false reports the info as not handled; it is forwarded to the Jzvd either way.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        handler.post(() -> jzvd.onVideoSizeChanged(width, height));
    }

    /**
     * The first texture starts preparation; a recreated TextureView (e.g. after going full
     * screen) gets the saved texture back so the picture continues.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A null saved texture means no preparation is active, so this texture is kept and loading
        // starts.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false stops the TextureView from releasing the texture, which is what lets the
        // saved one be reattached later.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
