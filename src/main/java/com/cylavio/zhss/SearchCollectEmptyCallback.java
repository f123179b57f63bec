/*
 * A BaseObserver whose four callbacks all do nothing, so a request made with it changes neither
 * the activity nor its list.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import io.reactivex.disposables.Disposable;

class SearchCollectEmptyCallback extends BaseObserver {
    final SearchCollectActivity activity;
    SearchCollectEmptyCallback(SearchCollectActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSubscribed(Disposable disposable) {
    }

    @Override
    public void onFailure(Throwable e) {
    }
}
