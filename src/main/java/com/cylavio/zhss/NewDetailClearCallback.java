/*
 * When a request made for NewDetailActivity succeeds, this logs under the activity's TAG and
 * resets the UserManager singleton's refresh flag to 0. The response body is not read, and an
 * error leaves the flag unchanged.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.UserManager;
import io.reactivex.disposables.Disposable;

class NewDetailClearCallback extends BaseObserver
{
   final NewDetailActivity activity;

   NewDetailClearCallback(NewDetailActivity activity, Context context)
   {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onComplete()
   {
   }

   @Override
   public void onError(Throwable e)
   {
   }

   @Override
   public void onSubscribe(Disposable subscription)
   {
   }

   @Override
   public void onSuccess(String result)
   {
      LogUtils.log(((BaseActivity)this.activity).TAG, "清刷新数据--->");
      UserManager.getInstance().setRefreshFlag(0);
   }
}
