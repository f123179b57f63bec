/*
 * Works out once, when the class is first loaded, the directory where downloaded files such as the
 * update package are written.
 */
package com.cylavio.zhss.config;

import android.content.Context;

import com.cylavio.zhss.base.BaseApp;

import java.io.File;

/**
 * Where the app keeps its downloads.
 */
public class StoragePaths {

    /**
     * The app's external files directory, ending in "/"; the internal files directory when no
     * external storage is mounted. The update APK is saved here.
     */
    public static String appDir = filesDir(BaseApp.getInstance());

    /**
     * Runs while the class loads, so BaseApp.getInstance() must already return a context;
     * getExternalFilesDir gives null when shared storage is unavailable.
     */
    private static String filesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
