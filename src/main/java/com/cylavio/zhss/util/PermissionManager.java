/*
 * A process-wide singleton that checks a list of permissions. It either calls startVoice at once
 * or hands only the missing permissions to the system dialog with request code 101. The dialog's
 * answer arrives in the activity's onRequestPermissionsResult, so the activity handles that
 * outcome.
 */
package com.cylavio.zhss.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions for voice input. When all are already granted (or before API
 * 23) the callback starts the voice input at once; otherwise the system dialog is shown.
 */
public class PermissionManager {

    private final int requestCode = 101;

    private static PermissionManager instance = null;

    private PermissionManager() {
    }

    /**
     * Created on first use, and later calls return the same object.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public interface PermissionCallback {
        void startVoice();

        void onPermissionDenied();
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        // Before API 23 permissions are granted at install time, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < 23) {
            callback.startVoice();
            return;
        }
        // Only permissions not yet granted go to the dialog. If RECORD_AUDIO is granted and one
        // other permission is missing, only the other one is requested.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.size() > 0) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        } else {
            callback.startVoice();
        }
    }
}
