/*
 * Shows an APK download's progress on MainActivity's number progress bar, resetting it to 0 when
 * the download starts. On success it hands the downloaded file to the activity's installer and
 * then closes the activity; errors and cancellation leave the screen as it is.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.appupdate.DownloadListener;
import com.cylavio.zhss.appupdate.DownloadRequest;

class AppUpdateProgressListener implements DownloadListener {
    final MainActivity activity;

    AppUpdateProgressListener(MainActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onStart(int code, String message) {
        activity.numberProgressBar.setProgress(0);
    }

    @Override
    public void onProgress(int progress) {
        activity.numberProgressBar.setProgress(progress);
    }


    @Override
    public void onSuccess(DownloadRequest request) {
        // request.fileName is the full path that UpdateDialogClickListener built when it started
        // the download. installApp is given the activity itself as its context, so it runs before
        // finish.
        activity.installApp(activity, request.fileName);
        activity.finish();
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onCancel(DownloadRequest request) {
    }
}
