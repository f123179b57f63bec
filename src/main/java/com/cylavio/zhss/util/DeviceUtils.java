/*
 * Static helpers that read device identity, build fields, package data, channel meta-data and
 * network state from the system. One more helper renders a view into a Drawable. Package lookups
 * that fail fall back to 0 or "" instead of throwing.
 */
package com.cylavio.zhss.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

/**
 * Device and app facts sent with login and shown in the settings.
 */
public class DeviceUtils {

    /**
     * The Android id, which stays the same for this app on this device.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the same value as getDeviceId.
     */
    public static String getDeviceIdentifier(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceModel(Context context) {
        // The context is not read; the value comes straight from Build, as in getBrand and
        // getOsVersion.
        return Build.MODEL;
    }

    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Gives 0 when the package cannot be found; otherwise the manifest's integer version code.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Gives "" when the package cannot be found.
        return info == null ? "" : info.versionName;
    }

    /**
     * The "UMENG_CHANNEL" meta-data of the application, or "" when the manifest has none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Both the bundle and the key may be absent.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also covers meta-data the manifest stored as a number, which
                // comes back as an Integer rather than a String.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The type name of the active network ("WIFI", "MOBILE", ...), or "" when offline.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as offline.
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getTypeName();
    }

    /**
     * Draws the view at its wrapped size into a bitmap.
     */
    public static Drawable viewToDrawable(View view) {
        // UNSPECIFIED with size 0 lets the view take whatever size it wants.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        // Layout at the measured size must come before draw, or the view draws with zero bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The view must measure at least 1 px in each direction, since createBitmap rejects a zero
        // size.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return new BitmapDrawable(view.getResources(), bitmap);
    }

    /**
     * Flags of 0 fetch only the basic package data, which is enough for the version code and name.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
