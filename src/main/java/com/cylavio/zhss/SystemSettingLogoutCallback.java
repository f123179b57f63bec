/*
 * Handles the logout response for the settings activity. It finishes the activity first and
 * fetches user info when the history count is above zero. Only when the code is 1 does it mark the
 * user logged out and upload device info. Any exception, including a JSON parse failure, shows its
 * message as a toast.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.util.UserManager;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class SystemSettingLogoutCallback
  extends BaseObserver
{
  final SystemSettingActivity activity;

  SystemSettingLogoutCallback(SystemSettingActivity paramSystemSettingActivity, Context paramContext)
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
    try
    {
      this.activity.finish();
      // This check and the finish above run whatever code the response carries.
      if (UserManager.getInstance().getHistoryCount() > 0) {
        this.activity.fetchUserInfo();
      }
      if (new JSONObject(paramString).getInt("code") == 1)
      {
        UserManager.getInstance().setLoggedIn(false);
        this.activity.uploadDeviceInfo();
      }
    }
    catch (Exception localException)
    {
      ToastUtils.show(this.activity.context, localException.getMessage());
    }
  }
  
  @Override
  public void onRequestError(Throwable paramThrowable) {}
}
