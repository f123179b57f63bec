/*
 * Once camera permission is granted, queues OpenCameraRunnable on the current thread's Looper; a
 * denial does nothing and leaves the screen as it was.
 */
package com.cylavio.zhss.takephoto;

import android.os.Handler;

import com.cylavio.zhss.util.PermissionHelper;

class CameraPermissionCallback implements PermissionHelper.PermissionCallback {
    PhotoSelectorActivity activity;
    ImageFolder folder;

    CameraPermissionCallback(PhotoSelectorActivity activity, ImageFolder folder){
        this.activity = activity;
        this.folder = folder;
    }

    @Override
    public void onGranted() {
        // A zero delay still defers the camera launch until this permission callback has returned.
        new Handler().postDelayed(new OpenCameraRunnable(this),0) ;
    }

    @Override
    public void onDenied() {

    }
}
