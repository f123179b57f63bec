/*
 * Download callbacks from the Bugly Beta upgrade API. Each one, whether progress, completion or
 * failure, hands the task to AppUpdateActivity.updateButton.
 */
package com.cylavio.zhss;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

/**
 * Keeps the confirm button's label in step with the upgrade download.
 */
class UpdateDownloadListener implements DownloadListener {
    final AppUpdateActivity activity;

    UpdateDownloadListener(AppUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(DownloadTask task) {
        // Called on each progress update, so the label follows the download as it runs.
        activity.updateButton(task);
    }

    @Override
    public void onCompleted(DownloadTask task) {
        activity.updateButton(task);
    }

    @Override
    public void onFailed(DownloadTask task, int code, String message) {
        // On failure, the code and message are not shown; the label is rebuilt from the task's
        // state alone.
        activity.updateButton(task);
    }
}
