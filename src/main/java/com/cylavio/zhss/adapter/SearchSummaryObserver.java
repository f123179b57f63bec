/*
 * Observer for the click-report requests started by NewsAdapter. Every callback is empty, so
 * nothing here reacts to the report's result or failure.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;

import io.reactivex.disposables.Disposable;

class SearchSummaryObserver extends BaseObserver {
    final NewsAdapter adapter;
    SearchSummaryObserver(NewsAdapter newsAdapter, Context context) {
        super(context);
        this.adapter = newsAdapter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSubscribed(Disposable d) {

    }

    @Override
    public void onSuccess(String string) {

    }

    @Override
    public void onFailure(Throwable tr) {

    }
}
