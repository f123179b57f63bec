/*
 * Checks, on whichever thread runs it, whether the app has cached data. It posts the result to the
 * settings activity's handler as a message with what 1 and a Boolean obj.
 */
package com.cylavio.zhss;

import android.os.Message;

import com.cylavio.zhss.util.CacheUtil;

class SystemSettingCacheCheckRunnable
  implements Runnable
{
  final SystemSettingActivity activity;

  SystemSettingCacheCheckRunnable(SystemSettingActivity paramSystemSettingActivity)
  {
    this.activity = paramSystemSettingActivity;
  }
  
  @Override
  public void run()
  {
    boolean bool = CacheUtil.hasCache(this.activity);
    Message localMessage = new Message();
    localMessage.obj = Boolean.valueOf(bool);
    localMessage.what = 1;
    this.activity.handler.sendMessage(localMessage);
  }
}
