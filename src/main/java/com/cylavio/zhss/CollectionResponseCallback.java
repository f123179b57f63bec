package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;

import d.a.c.c_2;

/**
 * Passes every successful reply to handleDeleteResult; subscription, errors and completion are
 * ignored.
 */
class CollectionResponseCallback extends BaseObserver {
    final CollectionActivity activity;

    CollectionResponseCallback(CollectionActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(c_2 disposable) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(String s) {
        activity.handleDeleteResult(s);
    }
}
