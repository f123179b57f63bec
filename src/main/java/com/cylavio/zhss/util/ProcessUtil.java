/*
 * Reports whether ActivityManager's list of running app processes contains one whose name equals
 * processName exactly, stopping at the first match and returning false when none matches.
 */
package com.cylavio.zhss.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtil {
    public static boolean isProcessRunning(Context context,String processName) {
        boolean isRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.processName.equals(processName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
