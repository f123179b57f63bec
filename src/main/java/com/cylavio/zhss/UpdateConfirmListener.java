/*
 * When the update dialog is confirmed, it shows downLayout and asks the bound download service to
 * fetch the latest version link. Progress is reported through the activity's download listener.
 */
package com.cylavio.zhss;

import android.content.DialogInterface;
import android.view.View;

import com.cylavio.zhss.appupdate.DownloadRequest;
import com.cylavio.zhss.config.StoragePaths;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final SystemSettingUpdateCheckCallback owner;

    UpdateConfirmListener(SystemSettingUpdateCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without a downloadService the click does nothing, and no layout or request is touched.
        if (owner.activity.downloadService == null) {
            return;
        }
        owner.activity.downLayout.setVisibility(View.VISIBLE);
        final DownloadRequest request = new DownloadRequest();
        request.url = owner.activity.appUpdate.latest_version_link;
        // The target path is StoragePaths.appDir followed directly by apkFileName; no separator is
        // inserted here.
        request.fileName = StoragePaths.appDir + owner.activity.apkFileName;
        request.listener = owner.activity.downloadListener;
        owner.activity.serviceConnection.getService().download(request);
    }
}
