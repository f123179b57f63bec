/*
 * Asks for storage, phone-state and location permissions through the PermissionHelper singleton,
 * and runs a countdown on the shared handler that ends by closing this screen with RESULT_OK.
 * initPage starts the request with a SplashLoadListener, and onRequestPermissionsResult passes the
 * system's answer back to the same helper. scheduleCountdown posts countdownTask; handleMessage
 * counts down on MSG_COUNTDOWN and finishes on MSG_JUMP.
 */
package com.cylavio.zhss;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.util.PermissionHelper;

/**
 * The type Splash activity.
 * 闪屏页
 */
public class SplashActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * The constant MSG_JUMP.
     */
    private static final int MSG_JUMP = 1;

    /**
     * The constant MSG_COUNTDOWN.
     */
    private static final int MSG_COUNTDOWN = 2;

    /**
     * The Countdown.
     */
    private int countdown = 1;

    /**
     * The Countdown task.
     */
    private Runnable countdownTask = new SplashDelayRunnable(this);

    /**
     * Start count down.
     */
    final void scheduleCountdown() {
        // The same task object is posted here and again in the MSG_COUNTDOWN branch, one second
        // apart each time.
        handler.postDelayed(countdownTask, 1000);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_JUMP:
                // Drops any other queued MSG_JUMP, so a duplicate jump is not handled after this
                // one finishes the screen.
                handler.removeMessages(MSG_JUMP);
                setResult(RESULT_OK, new Intent());
                finish();
                // Must follow finish() so the right-in/left-out pair replaces the default exit
                // animation.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case MSG_COUNTDOWN:
                // countdown starts at 1, so the first MSG_COUNTDOWN brings it to 0 and jumps at
                // once; starting at 3 would repost the task twice, one second apart, before
                // jumping.
                countdown--;
                if (countdown == 0) {
                    handler.sendEmptyMessage(MSG_JUMP);
                } else {
                    handler.postDelayed(countdownTask, 1000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initPage() {
        SplashLoadListener listener = new SplashLoadListener(this);
        //执行权限申请
        String[] params = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        PermissionHelper.getInstance().requestPermissions(this, params, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result arrays to the helper singleton that made the request in initPage.
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
