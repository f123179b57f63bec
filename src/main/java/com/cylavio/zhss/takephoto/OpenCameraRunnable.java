/*
 * Starts the system camera with request code 1000 and tells it to write to a new timestamped JPEG
 * in the folder's directory.
 */
package com.cylavio.zhss.takephoto;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.provider.MediaStore;

import java.io.File;

class OpenCameraRunnable implements Runnable {
    CameraPermissionCallback task;

    OpenCameraRunnable(CameraPermissionCallback task){
        this.task = task;
    }

    @Override
    public void run() {
        // Stored on the activity, where it outlives this runnable, before the camera is launched.
        task.activity.photoFile = new File(task.folder.path, System.currentTimeMillis() + ".jpg");
        //拍照请求码 1000
        task.activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(task.activity, "com.cylavio.zhss.fileProvider", task.activity.photoFile)), 1000);
    }
}
