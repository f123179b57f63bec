/*
 * Request observer bound to the detail summary fragment. Each callback is empty, so the start,
 * success, error and completion of the request it is given are all ignored.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;

import io.reactivex.disposables.Disposable;

class DetailSummaryEmptyCallback
  extends BaseObserver
{
  final DetailSummaryFragment fragment;

  DetailSummaryEmptyCallback(DetailSummaryFragment paramDetailSummaryFragment, Context paramContext)
  {
    super(paramContext);
    this.fragment = paramDetailSummaryFragment;
  }
  
  @Override
  public void onRequestComplete() {}
  
  @Override
  public void onRequestStart(Disposable paramDisposable) {}
  
  @Override
  public void onRequestSuccess(String paramString) {}
  
  @Override
  public void onRequestError(Throwable paramThrowable) {}
}
