/*
 * Holds the backend host in memory. The host is loaded from AppConfig when the singleton is built,
 * and again whenever apply() is called after the setting changes.
 */
package com.cylavio.zhss.manager;

import android.text.TextUtils;

import com.cylavio.zhss.config.AppConfig;

/**
 * The backend host picked on the environment screen. apply() takes the host stored in AppConfig
 * under "ENV_HOST" as the active one; API clients created afterwards read it with getHost().
 * The stored choice is also active after a restart.
 */
public class EnvironmentManager {

    private static final String KEY_HOST = "ENV_HOST";

    private static EnvironmentManager instance;

    /**
     * volatile, so a host changed by apply() on one thread is seen by getHost() on other threads.
     */
    private volatile String host;

    private EnvironmentManager() {
        apply();
    }

    public static synchronized EnvironmentManager getInstance() {
        if (instance == null) {
            instance = new EnvironmentManager();
        }
        return instance;
    }

    public void apply() {
        String stored = AppConfig.getInstance().getString(KEY_HOST);
        // An empty stored value counts as no choice, so getHost() returns null rather than "".
        host = TextUtils.isEmpty(stored) ? null : stored;
    }

    /**
     * The active host, such as "http://test.app.example/", or null for the built-in one.
     */
    public String getHost() {
        return host;
    }
}
