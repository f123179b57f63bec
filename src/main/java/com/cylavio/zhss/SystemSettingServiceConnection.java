/*
 * Tracks the settings activity's binding to the download service. On connect it lets the base
 * class run first, then stores the service on the activity and marks it bound. On disconnect it
 * clears the bound flag but keeps the stored service reference.
 */
package com.cylavio.zhss;

import android.content.ComponentName;
import android.os.IBinder;

import com.cylavio.zhss.appupdate.DownloadServiceConnection;

class SystemSettingServiceConnection extends DownloadServiceConnection {
    final SystemSettingActivity activity;

    SystemSettingServiceConnection(SystemSettingActivity systemSettingActivity) {
        this.activity = systemSettingActivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        super.onServiceConnected(componentName, iBinder);
        this.activity.downloadService = getService();
        this.activity.isServiceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        super.onServiceDisconnected(componentName);
        this.activity.isServiceBound = false;
    }
}
