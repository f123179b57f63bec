/*
 * Formats device and display facts for a bug report, reading the screen size from the given
 * activity's window manager.
 */
package com.cylavio.zhss.crash;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * The device and screen lines of a bug report, one "Name:value" per line.
 */
class SystemInfo {
    final Activity activity;

    SystemInfo(Activity activity) {
        this.activity = activity;
    }

    public String getInfo() {
        DisplayMetrics metrics = new DisplayMetrics();
        // The activity must still be attached to its window; the metrics describe the display area
        // the app gets, which can leave out the system bars.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        StringBuilder builder = new StringBuilder();
        builder.append("Brand:").append(Build.BRAND).append("\n");
        builder.append("Model:").append(Build.MODEL).append("\n");
        builder.append("OS_Version:").append(Build.VERSION.RELEASE).append("\n");
        builder.append("SDK_INT:").append(Build.VERSION.SDK_INT).append("\n");
        // Written as width x height in pixels, e.g. "Screen:1080x1920".
        builder.append("Screen:").append(metrics.widthPixels).append("x").append(metrics.heightPixels).append("\n");
        builder.append("Density:").append(metrics.densityDpi).append("\n");
        return builder.toString();
    }
}
