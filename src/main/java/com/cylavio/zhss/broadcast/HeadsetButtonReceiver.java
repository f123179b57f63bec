/*
 * Broadcast receiver that ignores every intent it gets.
 */
package com.cylavio.zhss.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 耳机按钮广播接收器，目前不做任何处理
 */
public class HeadsetButtonReceiver extends BroadcastReceiver {

    /**
     * Android creates manifest-declared receivers through a public no-argument constructor.
     */
    public HeadsetButtonReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
