/*
 * Handles a successful refresh request for the detail activity. It logs the user's history count
 * and reloads user data when that count is at least 30. It then deletes every record in the
 * activity's view-history DAO. Start, error and completion are ignored.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.UserManager;

import io.reactivex.disposables.Disposable;

class NewDetailRefreshCallback
  extends BaseObserver
{
  final NewDetailActivity activity;

  NewDetailRefreshCallback(NewDetailActivity paramNewDetailActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramNewDetailActivity;
  }
  
  @Override
  public void onRequestComplete() {}
  
  @Override
  public void onRequestStart(Disposable paramDisposable) {}
  
  @Override
  public void onRequestSuccess(String paramString)
  {
    paramString = this.activity.TAG;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("刷新接口的大小：");
    localStringBuilder.append(UserManager.getInstance().getHistoryCount());
    LogUtils.log(paramString, localStringBuilder.toString());
    // The threshold is inclusive: a count of 30 reloads user data and 29 does not.
    if (UserManager.getInstance().getHistoryCount() >= 30) {
      this.activity.loadUserData();
    }
    this.activity.viewHistoryDao.deleteAll();
  }
  
  @Override
  public void onRequestError(Throwable paramThrowable) {}
}
