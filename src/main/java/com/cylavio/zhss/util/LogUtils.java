/*
 * A thin static front over android.util.Log, so callers can log with a tag without importing Log.
 * Each call goes straight through, with nothing filtered or buffered.
 */
package com.cylavio.zhss.util;

import android.util.Log;

/**
 * android.util.Log under the names the app uses: log, debug and d write at debug level, error at
 * error level.
 */
public class LogUtils {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * debug and d are the same call as log.
     */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Log writes the throwable's stack trace after the message.
     */
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
