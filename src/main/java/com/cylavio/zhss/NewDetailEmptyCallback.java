/*
 * Observer bound to NewDetailActivity whose four callbacks all have empty bodies. Subscription,
 * reply, error and completion therefore reach no code here beyond what BaseObserver does with the
 * context.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;

import io.reactivex.disposables.Disposable;

class NewDetailEmptyCallback extends BaseObserver {
    final NewDetailActivity activity;

    NewDetailEmptyCallback(NewDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
