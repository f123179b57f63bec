/*
 * Binds the main activity to the download service. On connect it gives the activity the service
 * taken from the base connection and marks it bound. On disconnect it only clears the bound flag
 * and leaves downloadService set.
 */
package com.cylavio.zhss;

import android.content.ComponentName;
import android.os.IBinder;

import com.cylavio.zhss.appupdate.DownloadServiceConnection;

class MainServiceConnection extends DownloadServiceConnection {
    final MainActivity activity;
    MainServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        super.onServiceConnected(name, service);
        activity.downloadService = getService();
        activity.isServiceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        super.onServiceDisconnected(name);
        activity.isServiceBound = false;
    }
}
