/*
 * Measures and clears the app's cache directories: the internal cache and, when external storage
 * is mounted, the external cache. Sizes are summed recursively over all files and turned into a
 * short text with two decimals. Clearing deletes each directory tree bottom-up.
 */
package com.cylavio.zhss.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CacheUtil {
    /**
     * 清除本应用的缓存
     *
     * @param context
     */
    public static boolean hasCache(Context context) {
        // Deletes the caches rather than checking them; when external storage is mounted, the
        // returned value comes only from the external deletion and replaces the internal result.
        boolean cleaned = deleteDir(context.getCacheDir());
        // 判断是否有SD卡
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cleaned = deleteDir(context.getExternalCacheDir());
        }
        return cleaned;
    }

    /**
     * 获取本应用的缓存大小
     *
     * @param context
     * @throws Exception
     */
    public static String getCacheSize(Context context) throws Exception {
        long dataSize = calcDirSize(context.getCacheDir());
        // 判断是否有SD卡
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            dataSize += calcDirSize(context.getExternalCacheDir());
        }
        return formatSize(dataSize);
    }

    /**
     * 计算文件夹大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    public static long calcDirSize(File file) throws Exception {
        long dirSize = 0;
        File[] children;
        try {
            // If the file is not a readable directory, listFiles gives null and the resulting
            // exception is caught, so the size counted so far (0 at the top level) is returned.
            children = file.listFiles();
            for (int i = 0; i < children.length; i++) {
                if (children[i].isDirectory()) {
                    dirSize += calcDirSize(children[i]);
                } else {
                    dirSize += children[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * 删除文件目录
     *
     * @param dir
     * @return
     */
    private static boolean deleteDir(File dir) {
        // Children are deleted first, and the walk stops at the first failure, because a directory
        // can only be removed once it is empty.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

    /**
     * 格式化文件大小
     *
     * @param size
     * @return
     */
    public static String formatSize(double size) {
        // Divides by 1024 per step and uses the first unit where the next step would fall below 1,
        // rounding half up to two places, e.g. 500 bytes gives 0K, 1536 gives 1.50K and 5242880
        // gives 5.00M.
        double kSize = size / 1024;
        if (kSize < 1) {
            return "0K";
        }
        double mSize = kSize / 1024;
        if (mSize < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(kSize));
            BigDecimal setScale = bd.setScale(2, RoundingMode.HALF_UP);
            return setScale.toPlainString() + "K";
        }
        double gSize = mSize / 1024;
        if (gSize < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(mSize));
            BigDecimal setScale = bd.setScale(2, RoundingMode.HALF_UP);
            return setScale.toPlainString() + "M";
        }
        double tSize = gSize / 1024;
        if (tSize < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(gSize));
            BigDecimal setScale = bd.setScale(2, RoundingMode.HALF_UP);
            return setScale.toPlainString() + "GB";
        } else {
            BigDecimal bd = new BigDecimal(tSize);
            BigDecimal setScale = bd.setScale(2, RoundingMode.HALF_UP);
            return setScale.toPlainString() + "TB";
        }
    }
}
