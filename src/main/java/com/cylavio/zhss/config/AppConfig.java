/*
 * Lazily created singleton that reads and writes settings through PrefsUtils against the
 * application context from BaseApp. It forwards login questions to UserManager, so callers need
 * only this one object.
 */
package com.cylavio.zhss.config;

import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.UserManager;

/**
 * App settings kept by name in the "config" prefs (through PrefsUtils), e.g. "ENV_HOST" and
 * "privacy". The login flag and user id are UserManager's.
 */
public class AppConfig {

    private static AppConfig instance;

    private AppConfig() {
    }

    /**
     * synchronized, so two threads calling at the same time still end up sharing a single
     * instance.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void put(String key, String value) {
        PrefsUtils.putString2(BaseApp.getInstance(), key, value);
    }

    /**
     * null when nothing is stored under the key.
     */
    public String getString(String key) {
        return PrefsUtils.getString(BaseApp.getInstance(), key, null);
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLoggedIn();
    }

    public int getUserId() {
        return UserManager.getInstance().getUserId();
    }
}
