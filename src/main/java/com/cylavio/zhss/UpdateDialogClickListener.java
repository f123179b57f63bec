/*
 * Handles the confirm button of the update dialog. If MainActivity has a download service, it
 * shows the download area and starts downloading the APK from appUpdate's link into the app
 * directory, with the activity's update callback as listener. With no service, the click does
 * nothing.
 */
package com.cylavio.zhss;

import android.content.DialogInterface;
import android.view.View;

import com.cylavio.zhss.appupdate.DownloadRequest;
import com.cylavio.zhss.config.StoragePaths;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    UpdateDialogClickListener(MainActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.downloadService == null) {
        } else {
            activity.downLayout.setVisibility(View.VISIBLE);
            DownloadRequest request = new DownloadRequest();
            // appUpdate must already have been filled by AppUpdateCallback; its
            // latest_version_link is the download source.
            request.url = activity.appUpdate.latest_version_link;
            // The destination is StoragePaths.appDir followed by apkFileName; the listener gets
            // this same request back on success and reads fileName from it.
            request.fileName = StoragePaths.appDir + activity.apkFileName;
            request.listener = activity.updateCallback;
            // The download starts only after the request is fully populated, so the listener sees
            // the URL and path from the first callback.
            activity.serviceConnection.getService().startDownload(request);
        }
    }
}
