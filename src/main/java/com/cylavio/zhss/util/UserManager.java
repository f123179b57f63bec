/*
 * The first getInstance call fixes the context, reduced to the application context so that no
 * activity is held. Every getter reads prefs on each call and every setter writes at once, so
 * there is no cached copy to fall out of step. The no-argument getInstance takes BaseApp's
 * instance, so the app object must already exist.
 */
package com.cylavio.zhss.util;

import android.content.Context;
import android.text.TextUtils;

import com.cylavio.zhss.base.BaseApp;

/**
 * The user's login state, id, viewing-history counter and saved playback position, kept in the
 * "config" prefs through PrefsUtils so they survive a restart. The counter and the login flag
 * are each one value read and written under several names.
 */
public class UserManager {

    /**
     * These are key names inside the prefs. Renaming one loses the value stored under the old
     * name.
     */
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_REGISTERED = "registered";
    private static final String KEY_HISTORY_SIZE = "history_size";
    private static final String KEY_SONG_ID = "saved_song_id";
    private static final String KEY_PROGRESS = "saved_progress";

    private static UserManager instance;
    private final Context context;

    private UserManager(Context context) {
        // The application context lives as long as the process, as the singleton does.
        this.context = context.getApplicationContext();
    }

    public static UserManager getInstance() {
        return getInstance(BaseApp.getInstance());
    }

    /**
     * synchronized, so two threads making the first call build a single instance. Context
     * arguments on later calls are ignored.
     */
    public static synchronized UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager(context);
        }
        return instance;
    }

    // ==================== Login ====================

    public void setLoggedIn(boolean loggedIn) {
        PrefsUtils.putBoolean2(context, KEY_LOGGED_IN, loggedIn);
    }

    public boolean isLoggedIn() {
        // false when the flag was never written, as on a fresh install.
        return PrefsUtils.getBoolean(context, KEY_LOGGED_IN, false);
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public void setRegistered(boolean registered) {
        PrefsUtils.putBoolean2(context, KEY_REGISTERED, registered);
    }

    /**
     * The id stored under PrefsUtils.userId ("user_id"); 0 when none is stored or it is not a
     * number.
     */
    public int getUserId() {
        // The id is stored as a string and parsed here. " 42 " gives 42, while "abc" or a value
        // past the int range gives 0.
        String userId = PrefsUtils.getString(context, PrefsUtils.userId, null);
        if (TextUtils.isEmpty(userId)) {
            return 0;
        }
        try {
            return Integer.parseInt(userId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ==================== Viewing-history counter ====================

    public int getHistorySize() {
        // 0 until the counter is first set.
        return PrefsUtils.getInt(context, KEY_HISTORY_SIZE, 0);
    }

    public void setHistorySize(int size) {
        PrefsUtils.putInt2(context, KEY_HISTORY_SIZE, size);
    }

    public int getHistoryCount() {
        return getHistorySize();
    }

    public int getPendingCount() {
        return getHistorySize();
    }

    public void setPendingCount(int count) {
        setHistorySize(count);
    }

    public void setLoginStatus(int count) {
        // Writes the history_size counter, as setHistorySize does. setLoginStatus(5) makes
        // getHistorySize return 5 and leaves the logged_in flag as it is.
        setHistorySize(count);
    }

    public void setCacheCount(int count) {
        setHistorySize(count);
    }

    public void setRefreshFlag(int count) {
        setHistorySize(count);
    }

    // ==================== Playback position ====================

    public String getSavedSongId() {
        // null when no song has been saved, so callers check before resuming.
        return PrefsUtils.getString(context, KEY_SONG_ID, null);
    }

    public void setSavedSongId(String songId) {
        PrefsUtils.putString2(context, KEY_SONG_ID, songId);
    }

    public int getSavedProgress() {
        // 0 when nothing is saved; the unit is whatever was passed to setSavedProgress.
        return PrefsUtils.getInt(context, KEY_PROGRESS, 0);
    }

    public void setSavedProgress(int progress) {
        PrefsUtils.putInt2(context, KEY_PROGRESS, progress);
    }
}
