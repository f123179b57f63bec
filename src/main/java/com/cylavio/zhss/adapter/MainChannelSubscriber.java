/*
 * BaseObserver subclass bound to the main channel adapter whose start, success, end and error
 * callbacks are all empty, so a request observed with it has no effect here.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;

import io.reactivex.disposables.Disposable;

class MainChannelSubscriber extends BaseObserver {
    final MainChannelAdapter adapter;

    MainChannelSubscriber(MainChannelAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onRequestStart(Disposable d) {

    }

    @Override
    public void onRequestSuccess(String result) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(Throwable e) {

    }
}
