package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;

import d.a.c.c_2;

/**
 * Subscribes with no reaction at all: success, errors and completion are ignored.
 */
class NewDetailEmptyCallback extends BaseObserver {
    final NewDetailActivity activity;

    NewDetailEmptyCallback(NewDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(c_2 disposable) {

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
