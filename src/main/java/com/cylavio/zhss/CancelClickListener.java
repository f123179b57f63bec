/*
 * Holds the AppUpdateActivity so a click can close it; the download is cancelled through Beta
 * first, and the screen is finished after.
 */
package com.cylavio.zhss;

import android.view.View;

import com.tencent.bugly.beta.Beta;

/**
 * Drops the upgrade download and closes the prompt. The button is hidden for a forced upgrade.
 */
class CancelClickListener implements View.OnClickListener {
    final AppUpdateActivity activity;

    CancelClickListener(AppUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Beta.cancelDownload();
        activity.finish();
    }
}
