package com.cylavio.zhss;

/**
 * When run, it sends an empty message with what set to 2 to the splash activity's handler.
 */
class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;
    SplashDelayRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(2);
    }
}
