/*
 * Scans MediaStore for JPEG and PNG images, sorts each path into a folder through
 * activity.getFolder, makes the largest folder currentFolder and marks preselected paths as
 * selected, then posts a grid refresh to the UI thread.
 */
package com.cylavio.zhss.takephoto;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

class ImageScanTask implements Runnable {
    PhotoSelectorActivity activity;

    ImageScanTask(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Rows come back ordered by DATE_MODIFIED ascending, the default sort direction.
        Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);
        while (c != null && c.moveToNext()) {
            String path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
            File parentFile = new File(path);
            ImageFolder imageFolder = activity.getFolder(parentFile);
            // Only a strictly larger folder takes over, so on a tie the folder that reached that
            // size first stays current.
            if (imageFolder.paths.size() > activity.maxFolderSize) {
                activity.maxFolderSize = imageFolder.paths.size();
                activity.currentFolder = imageFolder;
            }
            // Preselected paths go into the folder's selected set so the grid shows them already
            // checked.
            if (activity.preselectedPaths.contains(path)) {
                imageFolder.selectedPaths.add(path);
            }
        }
        if (c != null) {
            c.close();
        }
        // refreshGrid touches views, so it goes through runOnUiThread.
        activity.runOnUiThread(new RefreshGridRunnable(this));
    }
}
