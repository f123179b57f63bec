/*
 * Observer tied to LoginActivity whose subscribe, success, error and complete handlers take no
 * action, so a request subscribed with it changes neither the screen nor any stored state.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;

import io.reactivex.disposables.Disposable;

class LoginCallback extends BaseObserver {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity, Context con) {
        super(con);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(String value) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
