/*
 * Extracts one frame of a video at the given path as a Bitmap, returning null when the source
 * cannot be read. getFrameAtTime without arguments lets the platform choose the frame.
 */
package com.cylavio.zhss.takephoto;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.util.HashMap;

/**
 * 获取视频帧的工具类
 */
public class VideoFrameUtils {
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static Bitmap extractFrame(String path, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // On API 14 and later the overload taking a header map is used, here with an empty
            // map.
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            // Unreadable source: no frame is returned.
        } finally {
            // Release runs in finally on success or failure, so the retriever is freed even when
            // no frame was read.
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }
}
