/*
 * Observer for the settings cache-clear request. Any success resets the user manager's cache count
 * to 0 without reading the body. Start, error and completion are ignored, so a failed request
 * leaves the count unchanged.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.UserManager;

import io.reactivex.disposables.Disposable;

class SystemSettingClearCallback
  extends BaseObserver
{
  final SystemSettingActivity activity;

  SystemSettingClearCallback(SystemSettingActivity paramSystemSettingActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramSystemSettingActivity;
  }
  
  @Override
  public void onRequestComplete() {}
  
  @Override
  public void onRequestStart(Disposable paramDisposable) {}
  
  @Override
  public void onRequestSuccess(String paramString)
  {
    UserManager.getInstance().setCacheCount(0);
  }
  
  @Override
  public void onRequestError(Throwable paramThrowable) {}
}
