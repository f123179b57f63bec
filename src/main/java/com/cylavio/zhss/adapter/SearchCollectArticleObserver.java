/*
 * Observer tied to the article list adapter whose start, success, failure and finish callbacks all
 * do nothing, so any response it gets is ignored here. The context goes to the base observer.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;

import io.reactivex.disposables.Disposable;

class SearchCollectArticleObserver extends BaseObserver {
    final SearchCollectArticleListAdapter adapter;

    SearchCollectArticleObserver(SearchCollectArticleListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(Throwable e) {
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onStart(Disposable d) {
    }
}
