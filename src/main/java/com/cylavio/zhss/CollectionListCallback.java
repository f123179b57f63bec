/*
 * Passes the reply string of a successful request made by CollectionActivity to
 * handleDeleteResult. The subscription, error and completion callbacks are empty and take no
 * action.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;

import io.reactivex.disposables.Disposable;

class CollectionListCallback extends BaseObserver {
    final CollectionActivity activity;

    CollectionListCallback(CollectionActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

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
