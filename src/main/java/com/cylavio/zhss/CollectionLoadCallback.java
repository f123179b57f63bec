/*
 * Routes the outcome of a collection page request back into CollectionActivity. A success body
 * goes to parseResponse, while failure and completion both end the load-more state on
 * refreshLayout, when present, and on the adapter. A failure also steps currentPage back unless it
 * is already 1 or below. Subscription needs no action.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.disposables.Disposable;

class CollectionLoadCallback extends BaseObserver {

    final CollectionActivity collectionActivity;

    CollectionLoadCallback(CollectionActivity collectionActivity, Context context) {
        super(context);
        this.collectionActivity = collectionActivity;
    }

    @Override
    public void onSuccess(String t) {
        collectionActivity.parseResponse(t);
    }


    @Override
    public void onFailure(Throwable e) {
        // A failed later page is asked for again on the next pull.
        if (collectionActivity.currentPage > 1) {
            // Example: currentPage 3 becomes 2 on failure, while 1 stays 1, so the page number
            // never drops below 1 from here.
            collectionActivity.currentPage--;
        }
        SmartRefreshLayout refreshLayout = collectionActivity.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        collectionActivity.adapter.loadMoreComplete();
    }

    @Override
    public void onCompleted() {
        SmartRefreshLayout refreshLayout = collectionActivity.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        collectionActivity.adapter.loadMoreComplete();
    }

    @Override
    public void onSubscribed(Disposable d) {
    }

}
