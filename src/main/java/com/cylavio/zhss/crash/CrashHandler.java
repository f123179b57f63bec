/*
 * Handles uncaught exceptions by showing a toast and waiting two seconds. It then schedules
 * MainActivity to start one second later through AlarmManager and calls ActivityStack's exitApp().
 */
package com.cylavio.zhss.crash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cylavio.zhss.MainActivity;
import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.util.ActivityStack;
import com.cylavio.zhss.util.LogUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final String TAG = "CatchExcep";
    BaseApp app;
    /**
     * Captured when this object is constructed, so it holds whatever handler was installed before.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(BaseApp app){
        this.app = app;
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        new CrashToastThread(this).start();
        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, and only then is the previous
        // handler used.
        if (!handleException(ex) && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, ex);
            return;
        }
        try {
            // Gives the toast thread time to show its message before the app exits.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            LogUtils.error(TAG, "error : ", e);
        }
        Intent intent = new Intent(this.app.getApplicationContext(), MainActivity.class);
        // The alarm fires at wall-clock time now + 1000 ms; RTC alarms do not wake a sleeping
        // device.
        PendingIntent restartIntent = PendingIntent.getActivity(this.app.getApplicationContext(), 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        ((AlarmManager) this.app.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
        ActivityStack.getInstance().exitApp();
    }
}
