package com.cylavio.zhss;

import android.os.Handler;

import com.cylavio.zhss.util.PermissionHelper;

/**
 * Once permissions are granted, it posts a navigation step with no delay to a handler on the
 * current thread. Denial does nothing here.
 */
class SplashLoadListener implements PermissionHelper.PermissionCallback {
    final SplashActivity activity;
    SplashLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        new Handler().postDelayed(new SplashNavigationRunnable(this), 0);
    }

    @Override
    public void onDenied() {
    }
}
