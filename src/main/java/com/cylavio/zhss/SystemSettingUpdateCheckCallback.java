/*
 * Parses the update check's resultObj into activity.appUpdate, then compares latest_version with
 * the installed version code. For example, a server version of 12 against installed 11 shows the
 * confirm dialog, while 11 or lower shows the up-to-date toast. The dialog and the parsed update
 * are stored on the activity, where the dialog's listeners read them.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.AppUpdate;
import com.cylavio.zhss.util.DeviceUtils;
import com.cylavio.zhss.util.DialogUtil;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

class SystemSettingUpdateCheckCallback
  extends BaseObserver
{
  /**
   * The activity holds appUpdate and dialog, which the dialog's listeners use after this callback
   * returns.
   */
  final SystemSettingActivity activity;

  SystemSettingUpdateCheckCallback(SystemSettingActivity paramSystemSettingActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramSystemSettingActivity;
  }
  
  /**
   * Start, complete and error events are ignored, so a failed request shows nothing.
   */
  @Override
  public void onRequestComplete() {}
  
  @Override
  public void onRequestStart(Disposable paramDisposable) {}
  
  @Override
  public void onRequestSuccess(String paramString)
  {
    try
    {
      // A body that is not JSON throws here and is only logged.
      JSONObject localJSONObject = new JSONObject(paramString);
      // A missing resultObj throws JSONException, caught below, so neither dialog nor toast
      // appears.
      this.activity.appUpdate = ((AppUpdate)JSON.parseObject(localJSONObject.getString("resultObj"), AppUpdate.class));
      // latest_version must hold a plain integer for the version comparison below.
      if (this.activity.appUpdate != null)
      {
        // Offer the update only when the server's version is newer than the installed one
        if (Integer.parseInt(this.activity.appUpdate.latest_version) > DeviceUtils.getVersionCode(this.activity))
        {
          // The confirm button goes to UpdateConfirmListener; the other closes activity.dialog, so
          // the dialog has to be stored there.
          this.activity.dialog = DialogUtil.showConfirmDialog(this.activity, this.activity.appUpdate.update_message, new UpdateConfirmListener(this), new SystemSettingDialogDismissListener(this));
          // Shown only when the helper returned a dialog that is not already visible.
          if ((this.activity.dialog != null) && (!this.activity.dialog.isShowing())) {
            // A dialog already showing is not shown again.
            this.activity.dialog.show();
          }
        }
        else
        {
          // An equal or older server version only tells the user they are up to date.
          ToastUtils.show(this.activity, "已经是最新版本");
        }
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
  
  @Override
  public void onRequestError(Throwable paramThrowable) {}
}
