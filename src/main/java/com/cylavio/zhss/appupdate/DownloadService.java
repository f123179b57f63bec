/*
 * Runs each download on its own thread. download registers a DownloadTask under its url, the task
 * streams the HTTP body to fileName, and every listener call is posted to the main looper. The
 * tasks map is shared between callers and workers, so cancelDownload and onDestroy only set a
 * volatile flag that the worker checks between reads. The worker always removes its own map entry
 * when it ends, which lets the same url be downloaded again.
 */
package com.cylavio.zhss.appupdate;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bound service that downloads a file over HTTP on a background thread. Every event reaches the
 * request's listener on the main thread, in both of the listener's shapes.
 */
public class DownloadService extends Service {
    /**
     * State values sent to onStateChanged; the state-based onStart also gets STATE_DOWNLOADING.
     */
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_CANCELLED = 4;
    /**
     * Code for I/O and runtime failures, kept apart from HTTP status codes, which are passed
     * through unchanged.
     */
    private static final int ERROR_IO = -1;

    /**
     * Returned to every client; getService lets a bound client call this instance directly.
     */
    private final IBinder binder = new DownloadBinder();
    /**
     * All listener calls go through this handler, so they run on the main thread and not on the
     * worker.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Running downloads by url; cancelDownload flips the flag the worker checks. */
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void startDownload(DownloadRequest request) {
        download(request);
    }

    /**
     * A url that is already downloading is not started twice.
     */
    public void download(DownloadRequest request) {
        // A duplicate call returns with no callback at all, so its listener never hears anything.
        if (request.url != null && tasks.containsKey(request.url)) {
            return;
        }
        DownloadTask task = new DownloadTask(request);
        // A null url is never tracked, so it can't be cancelled or deduplicated. It still gets a
        // thread, and the worker reports it through onError with ERROR_IO.
        if (request.url != null) {
            tasks.put(request.url, task);
        }
        // One new thread per request; nothing limits how many run at once.
        new Thread(task, "DownloadService").start();
    }

    /**
     * Only a download still in the map can be cancelled; an unknown or finished url is ignored.
     * The worker sees the flag only after its next read returns, so a blocked read can delay the
     * cancel up to the read timeout.
     */
    public void cancelDownload(String url) {
        DownloadTask task = url == null ? null : tasks.get(url);
        if (task != null) {
            task.cancelled = true;
        }
    }

    @Override
    public void onDestroy() {
        // Each worker stops at its next read and still posts onCancel to the main looper.
        for (DownloadTask task : tasks.values()) {
            task.cancelled = true;
        }
        super.onDestroy();
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * cancelled is volatile because the caller's thread writes it and the worker thread reads it.
     */
    private class DownloadTask implements Runnable {
        final DownloadRequest request;
        volatile boolean cancelled;

        DownloadTask(DownloadRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            final DownloadListener listener = request.listener;
            // Start events are posted before any network work, so on the main queue they always
            // come before progress, success or error.
            post(() -> {
                listener.onStart(STATE_DOWNLOADING, request.url);
                listener.onStart(request);
                listener.onStateChanged(STATE_DOWNLOADING);
            });
            HttpURLConnection connection = null;
            File file = null;
            try {
                // Built inside try, so a null fileName lands in the catch as an error instead of
                // ending the thread.
                file = new File(request.fileName);
                connection = (HttpURLConnection) new URL(request.url).openConnection();
                // 15 s to connect and 30 s per read; a timeout throws an IOException, which is
                // reported as ERROR_IO.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(true);
                int code = connection.getResponseCode();
                // Any non-2xx status is reported as is; for example, a 404 becomes onError(404,
                // "HTTP 404"). The return comes before the stream is opened, so no file is
                // written.
                if (code < 200 || code >= 300) {
                    fail(code, "HTTP " + code);
                    return;
                }
                // This is -1 when the server sends no length; then no progress events come until
                // the final onProgress(100).
                long total = connection.getContentLength();
                File dir = file.getParentFile();
                // The mkdirs result is not checked; if it fails, opening the FileOutputStream
                // throws and the download ends as an error.
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                long done = 0;
                // Starts at -1 so that the first computed percent, even 0, is reported.
                int lastPercent = -1;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // The flag is checked after a read, so the bytes just read are dropped and
                        // the partial file is deleted below.
                        if (cancelled) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // done * 100 is computed in long, so large files don't overflow; for
                            // example, 5,000 of 20,000 bytes gives 25. Posting only on a change
                            // keeps it to about one message per percent.
                            final int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                post(() -> listener.onProgress(percent));
                            }
                        }
                    }
                }
                // A cancel deletes the partial file and reports onCancel instead of success.
                if (cancelled) {
                    file.delete();
                    post(() -> {
                        listener.onCancel(request);
                        listener.onStateChanged(STATE_CANCELLED);
                    });
                    return;
                }
                // 100 is always sent on success, even when the length was unknown or the last
                // posted percent was 99.
                post(() -> {
                    listener.onProgress(100);
                    listener.onSuccess(request);
                    listener.onFinish(request);
                    listener.onStateChanged(STATE_SUCCESS);
                });
            } catch (IOException | RuntimeException e) {
                if (file != null) {
                    file.delete();
                }
                fail(ERROR_IO, String.valueOf(e.getMessage()));
            } finally {
                // Runs on every path, including the HTTP-error return, so the url is freed for
                // another download.
                if (connection != null) {
                    connection.disconnect();
                }
                if (request.url != null) {
                    tasks.remove(request.url);
                }
            }
        }

        /**
         * Both error shapes, then STATE_ERROR, go in one posted block so they arrive together.
         */
        private void fail(final int code, final String message) {
            final DownloadListener listener = request.listener;
            post(() -> {
                listener.onError(code);
                listener.onError(code, message);
                listener.onStateChanged(STATE_ERROR);
            });
        }
    }
}
