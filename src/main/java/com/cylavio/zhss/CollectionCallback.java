/*
 * Handles the result of a collection page request for CollectionActivity: a successful response
 * body goes to the activity's parser, while completion and failure both end the refresh layout's
 * load-more state and the adapter's load-more indicator.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

class CollectionCallback extends BaseObserver {
  final CollectionActivity activity;

  CollectionCallback(CollectionActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }
  @Override
  public void onSubscribe(Disposable disposable) {
  }
  @Override
  public void onSuccess(String s) {
    activity.parseResponse(s);
  }

  @Override
  public void onComplete() {
    SmartRefreshLayout refreshLayout = activity.refreshLayout;
    if (null != refreshLayout) {
      refreshLayout.finishLoadMore();
    }
    // Runs even when the refresh layout is null, so the adapter's loading state is cleared on
    // every completion.
    activity.adapter.loadMoreComplete();
  }

  @Override
  public void onError(Throwable e) {
    // A failed later page is asked for again on the next pull.
    if (activity.currentPage > 1) {
      activity.currentPage--;
    }
    SmartRefreshLayout refreshLayout = activity.refreshLayout;
    if (null != refreshLayout) {
      refreshLayout.finishLoadMore();
    }
    // Cleared here too because a failed request ends without reaching onComplete.
    activity.adapter.loadMoreComplete();
  }
}
