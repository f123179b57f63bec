/*
 * A BaseObserver handed to a request only for its side effect: the context goes to BaseObserver,
 * and the fragment is stored but never read. Overriding all four handlers with empty bodies
 * replaces whatever BaseObserver does in them.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import io.reactivex.disposables.Disposable;

/**
 * All four handlers are empty, so the response body and any error from this request are discarded.
 */
class DetailSummaryCommentPraiseCallback extends BaseObserver
{
   final DetailSummaryFragment fragment;

   DetailSummaryCommentPraiseCallback(DetailSummaryFragment fragment, Context context)
   {
      super(context);
      this.fragment = fragment;
   }

   @Override
   public void onComplete()
   {
   }

   @Override
   public void onError(Throwable e)
   {
   }

   /**
    * Left empty, so the Disposable is not kept and this observer cannot cancel the request.
    */
   @Override
   public void onSubscribe(Disposable subscription)
   {
   }

   @Override
   public void onSuccess(String result)
   {
   }
}
