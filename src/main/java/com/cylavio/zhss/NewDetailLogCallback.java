/*
 * Observer for a request from NewDetailActivity whose only effect is logging, all under the
 * activity's TAG. On success it logs the reply body, with text labelling it as the user-behavior
 * request reply; on failure it logs the error message.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.LogUtils;

import io.reactivex.disposables.Disposable;

class NewDetailLogCallback extends BaseObserver {
    final NewDetailActivity activity;

    NewDetailLogCallback(NewDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.log(activity.TAG, "onBaseError:" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(String s) {
        LogUtils.log(activity.TAG, "请求用户行为的接口返回数据：" + s);
    }
}
