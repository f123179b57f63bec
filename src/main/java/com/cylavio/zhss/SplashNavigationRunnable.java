package com.cylavio.zhss;

/**
 * When run, it reaches the splash activity through the listener and asks it to schedule its
 * countdown.
 */
class SplashNavigationRunnable implements Runnable {
    final SplashLoadListener holder;
    SplashNavigationRunnable(SplashLoadListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.scheduleCountdown();
    }
}
