/*
 * Handles the reply to a load-more request in CollectionActivity. On success, the refresh layout
 * ends its load-more state and the reply string goes to parseResponse. On error, currentPage steps
 * back and both the refresh layout and the adapter end load-more. Completion does the same ending
 * but leaves currentPage alone.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;

import io.reactivex.disposables.Disposable;

class CollectionRefreshCallback extends BaseObserver {
    final CollectionActivity activity;

    CollectionRefreshCallback(CollectionActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        // A failed later page is asked for again on the next pull.
        if (activity.currentPage > 1) {
            activity.currentPage--;
        }
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishLoadMore();
        }
        activity.adapter.loadMoreComplete();
    }

    @Override
    public void onComplete() {
        // Completion ends load-more in both the refresh layout and the adapter without changing
        // currentPage.
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishLoadMore();
        }
        activity.adapter.loadMoreComplete();
    }

    @Override
    public void onSuccess(String s) {
        // Success calls finishLoadMore() before parsing the reply.
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishLoadMore();
        }
        activity.parseResponse(s);
    }
}
