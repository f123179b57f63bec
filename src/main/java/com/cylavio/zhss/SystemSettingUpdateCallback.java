/*
 * Forwards app update download events to the settings activity. Progress values go straight to its
 * number progress bar, an error resets the bar to zero, and a finished download starts installing
 * the downloaded file and then closes the activity. Start and state-change events are ignored.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.appupdate.DownloadListener;
import com.cylavio.zhss.appupdate.DownloadRequest;

class SystemSettingUpdateCallback implements DownloadListener {
    final SystemSettingActivity activity;

    SystemSettingUpdateCallback(SystemSettingActivity systemSettingActivity) {
        this.activity = systemSettingActivity;
    }

    @Override
    public void onError(int i, String str) {
        this.activity.numberProgressBar.setProgress(0);
    }

    @Override
    public void onStart(DownloadRequest downloadRequest) {
    }

    @Override
    public void onProgress(int i) {
        this.activity.numberProgressBar.setProgress(i);
    }

    @Override
    public void onFinish(DownloadRequest downloadRequest) {
        this.activity.installApk(this.activity, downloadRequest.fileName);
        this.activity.finish();
    }

    @Override
    public void onStateChanged(int i) {
    }
}
