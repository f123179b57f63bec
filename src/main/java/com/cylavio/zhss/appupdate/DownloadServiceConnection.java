/*
 * ServiceConnection for binding to DownloadService. Once binding completes, it unwraps
 * DownloadBinder to reach the service instance, and callers check getService before starting or
 * cancelling a download.
 */
package com.cylavio.zhss.appupdate;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Keeps the bound DownloadService; getService() is null until connected and after disconnect.
 */
public class DownloadServiceConnection implements ServiceConnection {
    private DownloadService service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds only for DownloadService's own local binder; binding any other service
        // through this connection throws ClassCastException.
        service = ((DownloadService.DownloadBinder) binder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public DownloadService getService() {
        return service;
    }
}
