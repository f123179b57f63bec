/*
 * Checks whether the music player service is running by scanning the running services the system
 * reports and comparing class names.
 */
package com.cylavio.zhss.util;

import android.app.ActivityManager;
import android.content.Context;

import com.cylavio.zhss.service.MusicPlayerService;

import java.util.List;

public class ServiceUtils {

    /**
     * Whether MusicPlayerService is running in this app.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. From API 26 on the list holds only the
        // caller's own services, which covers this check.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            // Matched by fully qualified class name, so only this exact service class counts.
            if (MusicPlayerService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
