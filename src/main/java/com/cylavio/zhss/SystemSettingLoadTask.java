/*
 * Runnable that measures the app's cache size and hands the resulting text to the settings
 * activity's handler as a message with what set to 0.
 */
package com.cylavio.zhss;

import android.os.Message;

import com.cylavio.zhss.util.CacheUtil;

class SystemSettingLoadTask implements Runnable {
    final SystemSettingActivity activity;

    SystemSettingLoadTask(SystemSettingActivity systemSettingActivity) {
        this.activity = systemSettingActivity;
    }

    @Override
    public void run() {
        try {
            String totalCacheSize = CacheUtil.getCacheSize(this.activity);
            Message message = new Message();
            message.what = 0;
            message.obj = totalCacheSize;
            this.activity.handler.sendMessage(message);
        } catch (Exception e) {
            // An error while measuring is only printed, so the handler then receives no message.
            e.printStackTrace();
        }
    }
}
