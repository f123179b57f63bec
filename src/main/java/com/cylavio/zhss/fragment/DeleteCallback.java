/*
 * Receives the reply to a delete request from MyPraiseFragment and, on success, passes the raw
 * reply string to the fragment's handleDeleteResponse; subscription, error and completion events
 * do nothing.
 */
package com.cylavio.zhss.fragment;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import io.reactivex.disposables.Disposable;

class DeleteCallback extends BaseObserver {
    /**
     * The fragment that sent the request, which owns the list and the position to remove.
     */
    final MyPraiseFragment fragment;

    DeleteCallback(MyPraiseFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.handleDeleteResponse(result);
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

}
