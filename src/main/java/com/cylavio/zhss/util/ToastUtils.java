/*
 * Shows a short toast with the given text. Nothing is cancelled here, so quick repeated calls each
 * show their own toast in turn.
 */
package com.cylavio.zhss.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. The four names are the same call.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
