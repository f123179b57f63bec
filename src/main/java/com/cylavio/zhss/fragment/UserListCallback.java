/*
 * Receives list replies for MyPraiseFragment. On success it passes the raw string to
 * handleListResponse. On error or completion it stops the load-more indicator and marks the
 * adapter's load-more as complete.
 */
package com.cylavio.zhss.fragment;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import io.reactivex.disposables.Disposable;

class UserListCallback extends BaseObserver {
    final MyPraiseFragment fragment;

    UserListCallback(MyPraiseFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.handleListResponse(result);
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        // A failed later page is asked for again on the next pull.
        if (fragment.pageNum > 1) {
            fragment.pageNum--;
        }
        // refreshLayout is null after unbind, so a reply that arrives after the view is gone skips
        // the layout but still updates the adapter.
        if (fragment.refreshLayout != null)
            fragment.refreshLayout.finishLoadMore();
        fragment.adapter.loadMoreComplete();
    }

    @Override
    public void onComplete() {
        // Completion follows a successful reply, so the indicator stops here after
        // handleListResponse has already run.
        if (fragment.refreshLayout != null)
            fragment.refreshLayout.finishLoadMore();
        fragment.adapter.loadMoreComplete();
    }

}
