/*
 * Confirm-button handler of the app-upgrade screen, using the Bugly Beta upgrade API.
 */
package com.cylavio.zhss;

import android.view.View;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadTask;

/**
 * Starts, pauses, resumes or installs the upgrade, depending on the task's state, and relabels
 * the button for the state it is in now.
 */
class SureClickListener implements View.OnClickListener {
    final AppUpdateActivity activity;

    SureClickListener(AppUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // startDownload acts on the current upgrade and returns its task, so the label reflects
        // the new state at once; UpdateDownloadListener relabels later changes the same way.
        DownloadTask task = Beta.startDownload();
        activity.updateButton(task);
    }
}
