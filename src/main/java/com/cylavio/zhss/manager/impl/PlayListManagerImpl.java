/*
 * Keeps the user's playlist, the current song and the repeat mode, drives the shared MusicPlayer,
 * and mirrors playback state into a MediaSession and a notification. The constructor loads the
 * saved playlist from SongDB, picks the saved or first song, sets up the session and registers a
 * receiver for notification actions. Player events come back through the PlayerListener methods on
 * the main thread. Preparation persists the song and loads its cover, progress is saved at most
 * about once a second, and completion advances to the next song. Playing the last song fetches
 * similar songs from the API to replace the playlist, and song changes reach SongSelectListeners
 * through PlayListHandler on the main looper.
 */
package com.cylavio.zhss.manager.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.listener.PlayerListener;
import com.cylavio.zhss.listener.SongSelectListener;
import com.cylavio.zhss.media.MusicPlayer;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.NotificationHelper;
import com.cylavio.zhss.util.SongDB;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

public class PlayListManagerImpl implements PlaylistManager, PlayerListener {
    // ==================== Constants ====================

    public static final int REPEAT_NONE = 0;
    /** Playback mode: repeat current song */
    public static final int REPEAT_ONE = 1;
    public static final int REPEAT_ALL = 2;

    /**
     * Bit mask of supported transport actions, passed unchanged to
     * PlaybackStateCompat.Builder.setActions.
     */
    private static final long PLAYBACK_ACTIONS = 823L;

    // ==================== Static / Singleton ====================

    private static PlaylistManager instance;

    // ==================== Dependencies ====================

    final Context appContext;
    /**
     * Player obtained from MusicPlayerService; this manager registers itself as its listener, so
     * player events arrive through the PlayerListener methods below.
     */
    private final MusicPlayer player;
    /**
     * Local song store; every query and delete here is scoped to the current user id taken from
     * prefs.
     */
    private final SongDB songStore;
    /**
     * Preferences holding the user id, the saved song id and the saved playback position in
     * milliseconds.
     */
    private final UserManager prefs;

    // ==================== Playlist State ====================

    private List<Song> playList = new LinkedList<>();
    /**
     * Package-private because PlayListHandler reads it when dispatching; null when nothing was
     * restored, after play(), or after removing the only song.
     */
    Song currentSong;
    /**
     * One of REPEAT_NONE, REPEAT_ONE or REPEAT_ALL; changed only by getCurrentIndex and read
     * through getProgress.
     */
    private int repeatMode = REPEAT_NONE;

    // ==================== Player State ====================

    private boolean playbackStarted;
    /**
     * Set by PlayerActionReceiver before pausing; consumed and reset by onSongPaused to cancel
     * rather than refresh the notification.
     */
    boolean closedByUser = false;

    // ==================== MediaSession ====================

    private MediaSessionCompat mediaSession;
    /**
     * Reused for every state change, so the action mask set once in initMediaSession stays on each
     * built state.
     */
    private PlaybackStateCompat.Builder playbackStateBuilder;
    /**
     * Written by CoverTarget once Glide delivers the cover, then read by updateMediaMetadata.
     */
    public Bitmap coverBitmap;

    // ==================== Listeners ====================

    List<SongSelectListener> listeners = new ArrayList<>();

    // ==================== UI Components ====================

    private Handler handler;

    // ==================== Broadcast ====================

    private BroadcastReceiver actionReceiver;

    // ==================== Progress Save ====================

    private static final long PROGRESS_INTERVAL_MS = 1000;
    /**
     * Wall-clock time of the last progress save; it starts at 0, so the first progress tick always
     * saves.
     */
    private long lastSaveTime;

    /**
     * The only message code PlayListHandler acts on.
     */
    static final int MSG_REFRESH = 0;

    // ==================== Singleton Factory ====================

    public static synchronized PlaylistManager getInstance(Context context) {
        if (instance == null) {
            // The context argument is ignored; the application context comes from BaseApp, and
            // later calls return the same instance whatever context they pass.
            instance = new PlayListManagerImpl(BaseApp.getInstance().appContext);
        }
        return instance;
    }

    // ==================== Constructor ====================

    public PlayListManagerImpl(Context context) {
        // The application context is kept so the receiver registration and Glide requests are not
        // tied to a shorter-lived component.
        this.appContext = context.getApplicationContext();
        this.handler = new PlayListHandler(this, Looper.getMainLooper());
        this.player = MusicPlayerService.getMusicPlayer(context);
        // addListener adds this listener if absent and then posts the current play/pause state.
        this.player.addListener(this);
        this.songStore = SongDB.getInstance(context);
        this.prefs = UserManager.getInstance(context);

        restorePlayList();
        initMediaSession();
        registerActionReceiver();
    }

    // ==================== Initialization ====================

    /**
     * Restore playlist from local storage and select the previously saved song.
     * Falls back to first song if saved song not found.
     */
    private void restorePlayList() {
        // Songs are stored per user, keyed by the user id as a string.
        List<Song> songs = songStore.querySongs(String.valueOf(prefs.getUserId()));
        playList.clear();
        // addAll returns false for an empty result, so with no stored songs currentSong is left as
        // it was, which is null at construction.
        if (songs != null && playList.addAll(songs) && playList.size() > 0) {
            String savedSongId = prefs.getSavedSongId();
            if (!StringUtils.isBlank(savedSongId)) {
                Song found = null;
                for (Song song : playList) {
                    // Matches by suffix and stops at the first hit in list order; for example, a
                    // saved id of "42" selects the first song whose id ends in "42".
                    if (song.getId().endsWith(savedSongId)) {
                        found = song;
                        break;
                    }
                }
                if (found != null) {
                    currentSong = found;
                } else {
                    selectFirstSong();
                }
            } else {
                selectFirstSong();
            }
        }
    }

    /**
     * Select the first song in the playlist.
     */
    private void selectFirstSong() {
        // The caller must ensure the list is non-empty; both callers run only after the size
        // check.
        currentSong = playList.get(0);
    }

    private void initMediaSession() {
        mediaSession = new MediaSessionCompat(appContext, "PlayListManagerImpl");
        // Requests media button and transport control events, which reach MediaSessionCallback.
        mediaSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                        | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        playbackStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PLAYBACK_ACTIONS);
        mediaSession.setPlaybackState(playbackStateBuilder.build());
        mediaSession.setCallback(new MediaSessionCallback());
        // The session becomes active immediately, before any song plays, with the initial state
        // built above.
        mediaSession.setActive(true);
    }

    private void registerActionReceiver() {
        actionReceiver = new PlayerActionReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cylavio.zhss.ACTION_CLOSE");
        filter.addAction("com.cylavio.zhss.ACTION_PREVIOUS");
        filter.addAction("com.cylavio.zhss.ACTION_PLAY");
        filter.addAction("com.cylavio.zhss.ACTION_NEXT");
        // Registered on the application context; destroy() unregisters it through the same
        // context.
        appContext.registerReceiver(actionReceiver, filter);
    }

    // ==================== Playback Control ====================

    @Override
    public void play() {
        // Stops the sound first, then discards the playlist both in memory and in this user's
        // store. With the list empty, later next() and previous() calls return null.
        pause();

        playList.clear();
        songStore.deleteByUserId(String.valueOf(prefs.getUserId()));
        currentSong = null;
    }

    /**
     * Handles the notification play action: pauses when playing, otherwise calls clear(), which
     * resumes or loads the current song.
     */
    final void togglePlayPause() {
        if (player.isPlaying()) {
            pause();
        } else {
            clear();
        }
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void resume(){
        // Only starts the similar-songs request; fetchSimilarSongs needs a non-null currentSong.
        fetchSimilarSongs();
    }

    @Override
    public void clear() {
        // playbackStarted stays false until setCurrentSong first accepts a song, so the first call
        // after construction loads the restored song instead of calling start(). If currentSong is
        // null the flag stays false, and the next call takes this branch again.
        if (playbackStarted) {
            player.start();
        } else {
            setCurrentSong(currentSong);
            // The saved position is in milliseconds and is applied right after the asynchronous
            // load is requested; a value of 0 skips the seek.
            if (prefs.getSavedProgress() > 0) {
                player.seekTo(prefs.getSavedProgress());
            }
        }
    }

    @Override
    public void setCurrentSong(Song song) {
        // The flag is set even when the uri is empty, so clear() will resume rather than reload. A
        // null song is ignored.
        if (song == null) {
            return;
        }
        playbackStarted = true;
        this.currentSong = song;
        // An empty uri still marks the song as current, but it starts nothing and does not save
        // the song's id.
        if (!TextUtils.isEmpty(currentSong.getUri())) {
            player.play(currentSong.getUri(), song);
            prefs.setSavedSongId(currentSong.getId());
        }
    }

    @Override
    public void playSong(Song song) {
        // Only records the song; nothing is played, persisted or reported to listeners.
        this.currentSong = song;
    }

    // ==================== Navigation ====================

    @Override
    public Song previous() {
        if (playList.size() == 0) return null;
        // indexOf uses Song.equals; a currentSong that is absent from a non-empty list, including
        // null, throws.
        int pos = playList.indexOf(currentSong);
        if (pos == -1) {
            throw new IllegalArgumentException("Can't find current song!");
        }
        // Wraps around: with three songs, position 0 gives index 2.
        int prevIndex = (pos == 0) ? playList.size() - 1 : pos - 1;
        return playList.get(prevIndex);
    }

    @Override
    public Song next() {
        if (playList.size() == 0) return null;
        int pos = playList.indexOf(currentSong);
        if (pos == -1) {
            throw new IllegalArgumentException("Can't find current song!");
        }
        // Wraps around: with three songs, position 2 gives index 0; with a single song, the same
        // song comes back.
        int nextIndex = (pos == playList.size() - 1) ? 0 : pos + 1;
        return playList.get(nextIndex);
    }

    // ==================== Playback Mode ====================

    @Override
    public int getCurrentIndex() {
        // Cycles the repeat mode NONE(0) to ONE(1) to ALL(2) and back to NONE, then returns the
        // new mode. For example, from 2 the increment gives 3, which exceeds REPEAT_ALL and resets
        // to 0.
        int mode = getProgress();
        mode++;
        if (mode > REPEAT_ALL) {
            mode = REPEAT_NONE;
        }
        repeatMode = mode;
        // Only REPEAT_ONE makes the player loop; REPEAT_NONE and REPEAT_ALL both advance through
        // onCompletion.
        if (REPEAT_ONE == repeatMode) {
            player.setLooping(true);
        } else {
            player.setLooping(false);
        }
        return repeatMode;
    }

    // ==================== Lyric Toggle ====================

    final void toggleLyric() {
    }

    // ==================== Playlist Management ====================

    @Override
    public List<Song> getPlaylist() {
        // Returns the live list, not a copy, so changes made by the caller alter this manager's
        // playlist.
        return playList;
    }

    @Override
    public void setPlaylist(List<Song> list) {
        replacePlayList(list);
    }

    /**
     * Add a song to the playlist after the current position.
     *
     * @param song the song to add
     */
    @Override
    public void addSong(Song song) {
        // Only the in-memory list changes; the store is not touched. For example, with [A, B, C],
        // A current and C added, C is removed to give [A, B], then inserted at index 1 to give [A,
        // C, B].
        int currentPosition = playList.indexOf(currentSong);
        if (currentPosition == -1) {
            throw new IllegalArgumentException("Can't find current song!");
        }
        playList.remove(song);
        playList.add(currentPosition + 1, song);
    }

    @Override
    public void removeSong(Song song) {
        // Removing the current song pauses playback and then plays the song after it. With a
        // single song, next() returns that same song, so currentSong becomes null and nothing new
        // starts.
        if (song.equals(currentSong)) {
            pause();
            Song nextSong = next();
            if (nextSong != null) {
                if (nextSong.equals(currentSong)) {
                    currentSong = null;
                } else {
                    nextSong.setPlayList(true);
                    setCurrentSong(nextSong);
                }
                // Removal comes after the next song is chosen, because next() needs the current
                // song still in the list to find its position.
                playList.remove(song);
                songStore.deleteSong(song);
            }
        } else {
            playList.remove(song);
            songStore.deleteSong(song);
        }
    }

    /**
     * Replace all songs in the playlist at once.
     * Persists to local storage and respects capacity limit.
     *
     * @param songs the replacement song list
     */
    private void replacePlayList(List<Song> songs) {
        // Each song is saved first, then the store is trimmed and reread, so the in-memory list
        // mirrors the store rather than the argument.
        for (Song song : songs) {
            songStore.saveSongForUser(song, String.valueOf(prefs.getUserId()));
        }
        List<Song> databases = songStore.querySongs(String.valueOf(prefs.getUserId()));
        if (databases != null && databases.size() > songStore.limit) {
            // Keeps the last limit entries in query order. For example, with limit 50 and 57
            // stored, subList(7, 57) keeps 50; every stored song is deleted, then these 50 are
            // saved again.
            List<Song> truncated = databases.subList(databases.size() - songStore.limit, databases.size());
            songStore.deleteByUserId(String.valueOf(prefs.getUserId()));
            for (Song song : truncated) {
                songStore.saveSongForUser(song, String.valueOf(prefs.getUserId()));
            }
        }
        List<Song> result = songStore.querySongs(String.valueOf(prefs.getUserId()));
        // A null or empty query result leaves the playlist empty while currentSong keeps its old
        // value.
        playList.clear();
        if (result != null && result.size() > 0) {
            playList.addAll(result);
        }
    }

    /**
     * Request objects similar to the current song; the observer replaces the playlist with them.
     */
    private void fetchSimilarSongs() {
        // currentSong must be non-null here. The request runs on the io scheduler, and
        // SimilarSongsObserver runs on the main thread, where it replaces the playlist.
        ApiClient.createService(ApiService.class)
                .getObjectInfo(currentSong.getObj_key(), "similar_object", 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimilarSongsObserver(this, appContext));
    }

    @Override
    public int getProgress() {
        // Returns the repeat mode, not a playback position.
        return repeatMode;
    }

    // ==================== Listener Management ====================

    @Override
    public void addListener(SongSelectListener listener) {
        // Duplicates are not filtered, so a listener added twice is called twice. When a song is
        // current, every listener, not only the new one, gets a refresh.
        listeners.add(listener);
        if (currentSong != null) {
            notifyListeners();
        }
    }

    @Override
    public void removeListener(SongSelectListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        // Dispatch is posted to the main looper, so listeners are called later with whatever
        // currentSong holds at that point.
        handler.obtainMessage(MSG_REFRESH).sendToTarget();
    }

    @Override
    public Song getCurrentSong() {
        return currentSong;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Song nextSong;
        // Outside REPEAT_ONE the next song is started. Because next() wraps from the last song to
        // the first, playback continues from the top under both REPEAT_NONE and REPEAT_ALL.
        if (REPEAT_ONE != getProgress() && (nextSong = next()) != null) {
            setCurrentSong(nextSong);
        }
    }

    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
    }

    @Override
    public void onProgressChanged(long progress, long total) {
        long currentTime = System.currentTimeMillis();
        // Saves only when more than 1000 ms have passed since the last save; a tick exactly 1000
        // ms later is skipped, and the following one saves.
        if ((currentTime - lastSaveTime) > PROGRESS_INTERVAL_MS) {
            prefs.setSavedProgress((int) progress);
            lastSaveTime = currentTime;
        }
    }

    @Override
    public void onSongPrepared(MediaPlayer mediaPlayer, Song song) {
        // The duration is read once the player is prepared, and the song is saved again with it.
        song.setDuration(mediaPlayer.getDuration());
        songStore.saveSongForUser(song, String.valueOf(prefs.getUserId()));
        // Cover loading is asynchronous; the session metadata is rebuilt only when CoverTarget
        // receives the bitmap.
        loadCover();
        onSongReady();
    }

    /**
     * Load album cover artwork via Glide and update MediaSession.
     */
    private void loadCover() {
        RequestOptions options = new RequestOptions();
        // Loads from the current song's banner, which is left unset for songs built without an
        // image.
        Glide.with(appContext)
                .asBitmap()
                .load(currentSong.getBanner())
                .apply(options)
                .into(new CoverTarget(this));
    }

    /**
     * Update MediaSession metadata with current song info.
     */
    final void updateMediaMetadata() {
        // The album field is filled with the title as well.
        MediaMetadataCompat.Builder metaBuilder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE,
                        currentSong.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST,
                        currentSong.getArtist_name())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM,
                        currentSong.getTitle())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION,
                        currentSong.getDuration())
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                        coverBitmap);
        // The track count is added only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            metaBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS,
                    getPlaylist().size());
        }
        mediaSession.setMetadata(metaBuilder.build());
    }

    private void onSongReady() {
    }

    @Override
    public void onSongPaused(Song song) {
        // Without a current song, the session state and notification are left unchanged.
        if (currentSong != null) {
            // The playback position is reported as unknown.
            playbackStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED,
                    PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f);
            mediaSession.setPlaybackState(playbackStateBuilder.build());
            // closedByUser separates the close action from an ordinary pause; it is reset so the
            // next pause shows the notification again.
            if (closedByUser) {
                NotificationHelper.cancelNotification();
                closedByUser = false;
            } else {
                NotificationHelper.showNotification(appContext, currentSong, false);
            }
        }
    }

    @Override
    public void onSongPlaying(Song song) {
        if (currentSong == null) {
            return;
        }
        // When the playing song is the last in the list, similar songs are fetched to refill the
        // playlist. With an empty list, indexOf gives -1, which also equals size - 1, so the fetch
        // runs then too.
        if (playList.indexOf(song) == playList.size() - 1) {
            resume();
        }
        playbackStateBuilder.setState(PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f);
        mediaSession.setPlaybackState(playbackStateBuilder.build());
        // The notification is shown in its playing state each time playback starts.
        NotificationHelper.showNotification(appContext, currentSong, true);
    }

    // ==================== MediaSession Callback ====================

    public class MediaSessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPause() {
            super.onPause();
            // A session pause maps to pause().
            pause();
        }

        @Override
        public void onPlay() {
            super.onPlay();
            // A session play maps to clear(), which resumes playback or loads the current song.
            clear();
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            // next() and previous() return null on an empty list, which setCurrentSong ignores.
            setCurrentSong(next());
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            // previous() throws if the current song is missing from a non-empty list.
            setCurrentSong(previous());
        }
    }

    @Override
    public void destroy() {
        // The null check makes repeated calls do nothing; only the receiver is released here.
        if (actionReceiver != null) {
            appContext.unregisterReceiver(actionReceiver);
            actionReceiver = null;
        }
    }
}
