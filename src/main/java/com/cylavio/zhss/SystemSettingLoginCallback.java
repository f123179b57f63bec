/*
 * Processes the login response for the settings screen. On a code of 1 it copies session, name,
 * avatar, user id and points from resultObj into a UserEntity saved through UserDao. It records
 * registration from is_reg, stores a non-empty user id and session in preferences, and then posts
 * UPDATE_USER_INFO. Other codes are ignored, and JSON errors are printed.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.Event;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.UserEntity;
import com.cylavio.zhss.db.UserDao;
import com.cylavio.zhss.util.DeviceUtils;
import com.cylavio.zhss.util.EventBusUtil;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.UserManager;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class SystemSettingLoginCallback
  extends BaseObserver
{
  final SystemSettingActivity activity;

  SystemSettingLoginCallback(SystemSettingActivity paramSystemSettingActivity, Context paramContext)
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
      JSONObject localJSONObject = new JSONObject(paramString);
      int i = localJSONObject.getInt("code");
      if (i == 1)
      {
        JSONObject resultObject = localJSONObject.getJSONObject("resultObj");
        String str1 = resultObject.optString("sessionid");
        String str2 = resultObject.optString("username");
        String str3 = resultObject.optString("avator");
        String str4 = resultObject.optString("user_id");
        // optInt gives 0 for a missing total_integral, and optString gives an empty string for
        // missing text fields.
        int j = resultObject.optInt("total_integral");
        // i is reused for is_reg. Unlike the opt reads, getInt throws when is_reg is missing, so
        // nothing is saved in that case.
        i = resultObject.getInt("is_reg");
        UserEntity localUserEntity = new UserEntity();
        localUserEntity.setSession_id(str1);
        localUserEntity.setUsername(str2);
        localUserEntity.setAvator(str3);
        localUserEntity.setUser_id(str4);
        localUserEntity.setTotal_integral(j);
        UserDao.getInstance().insertOrUpdate(localUserEntity);
        // Only 0 means unregistered; any other value, such as 2, counts as registered.
        if (i == 0) {
          UserManager.getInstance().setRegistered(false);
        } else {
          UserManager.getInstance().setRegistered(true);
        }
        // Empty values are skipped, so a previously stored id or session is kept.
        if (!TextUtils.isEmpty(str4)) {
          PrefsUtils.putString2(this.activity.context, PrefsUtils.userId, str4);
        }
        if (!TextUtils.isEmpty(str1))
        {
          PrefsUtils.putString2(this.activity.context, PrefsUtils.sessionKey, str1);
          Log.e("- DeviceId ", DeviceUtils.getDeviceId(this.activity.context));
        }
        // The event is posted last, after the database and the preferences are updated.
        EventBusUtil.postEvent(new EventObj(Event.UPDATE_USER_INFO, ""));
      }
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  @Override
  public void onRequestError(Throwable paramThrowable) {}
}
