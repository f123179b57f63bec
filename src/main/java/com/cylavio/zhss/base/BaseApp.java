/*
 * Application entry point. onCreate publishes the singleton and the application context, then
 * installs CrashHandler as the default handler for uncaught exceptions on every thread.
 */
package com.cylavio.zhss.base;

import android.app.Application;
import android.content.Context;

import com.cylavio.zhss.crash.CrashHandler;

/**
 * The application. The instance and appContext are set in onCreate, before any activity runs, so
 * the static set-up of ApiClient, ResourceClient and DatabaseHelper can read them.
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    public Context appContext;

    /**
     * Null until onCreate has run.
     */
    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Installed after instance and appContext are set, so both exist when it is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }
}
