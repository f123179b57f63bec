/*
 * Runs the same scan as the image task but over every video row, with no MIME filter: each path's
 * folder is marked as a video folder, the largest folder becomes currentFolder and preselected
 * paths are marked selected. It finishes by posting showFolder to the UI thread rather than a grid
 * refresh.
 */
package com.cylavio.zhss.takephoto;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

class VideoScanTask implements Runnable {
    PhotoSelectorActivity activity;

    VideoScanTask(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Cursor c = activity.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.MIME_TYPE,
                        MediaStore.Video.Media._ID},
                null,
                null,
                MediaStore.Video.Media.DATE_MODIFIED);
        while (c != null && c.moveToNext()) {
            String path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
            File parentFile = new File(path);
            ImageFolder imageFolder = activity.getFolder(parentFile);
            // Tagging the folder makes PhotoGridAdapter build video thumbnails instead of using
            // ImageLoader.
            imageFolder.setMediaType(ImageFolder.MediaType.VEDIO);
            // Strictly larger wins, so ties keep the earlier folder.
            if (imageFolder.paths.size() > activity.maxFolderSize) {
                activity.maxFolderSize = imageFolder.paths.size();
                activity.currentFolder = imageFolder;
            }
            if (activity.preselectedPaths.contains(path)) {
                imageFolder.selectedPaths.add(path);
            }
        }
        if (c != null) {
            c.close();
        }
        activity.runOnUiThread(new ShowFolderRunnable(this));
    }
}
