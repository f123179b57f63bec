/*
 * Loads a page of private letters into PersonLetterActivity. Both success and error stop the
 * refresh and load-more indicators. On a code of 1, resultObj is parsed into letterEntity and its
 * data merged into letters. The error path steps the page counter back.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.PersonalLetterEntity;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class PersonLetterLoadCallback
  extends BaseObserver
{
  final PersonLetterActivity activity;

  PersonLetterLoadCallback(PersonLetterActivity paramPersonLetterActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramPersonLetterActivity;
  }
  
  @Override
  public void onRequestComplete() {}
  
  @Override
  public void onRequestStart(Disposable paramDisposable) {}
  
  @Override
  public void onRequestSuccess(String paramString)
  {
    try
    {
      // The indicators stop before parsing, so neither keeps spinning after a non-1 code or an
      // exception.
      this.activity.refreshLayout.finishRefresh();
      this.activity.refreshLayout.finishLoadMore();
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.getInt("code") == 1)
      {
        // getString throws when resultObj is missing, which jumps to the catch before the list is
        // touched.
        this.activity.letterEntity = ((PersonalLetterEntity)JSON.parseObject(localJSONObject.getString("resultObj"), PersonalLetterEntity.class));
        // The first page replaces the list instead of appending to it
        if ((this.activity.page == 1) && (this.activity.letters.size() > 0)) {
          this.activity.letters.clear();
        }
        this.activity.letters.addAll(this.activity.letterEntity.data);
        this.activity.adapter.notifyDataSetChanged();
      }
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  @Override
  public void onRequestError(Throwable paramThrowable)
  {
    // A failed later page is asked for again on the next pull.
    if (this.activity.page > 1) {
      // For example, a failed request for page 3 leaves page at 2. Page 1 is never lowered.
      this.activity.page--;
    }
    this.activity.refreshLayout.finishRefresh();
    this.activity.refreshLayout.finishLoadMore();
  }
}
