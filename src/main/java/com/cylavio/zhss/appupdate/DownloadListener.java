/*
 * Callback contract for one download. Every method has an empty default, and DownloadService calls
 * them all on the main thread.
 */
package com.cylavio.zhss.appupdate;

/**
 * Download events. DownloadService reports each event in both shapes, so an implementer overrides
 * only the ones it wants.
 */
public interface DownloadListener {
    /**
     * From DownloadService, code is STATE_DOWNLOADING and message is the request's url.
     */
    default void onStart(int code, String message) {
    }

    default void onStart(DownloadRequest request) {
    }

    default void onProgress(int progress) {
    }

    default void onSuccess(DownloadRequest request) {
    }

    default void onFinish(DownloadRequest request) {
    }

    default void onError(int code) {
    }

    default void onError(int code, String message) {
    }

    default void onCancel(DownloadRequest request) {
    }

    /**
     * Receives one of DownloadService's STATE_ values after each group of events.
     */
    default void onStateChanged(int state) {
    }
}
