/*
 * Receives the image-list response for the detail summary fragment. When the code is 1, it hands a
 * parsed DetailImagesEntity to appendImages. Other codes are ignored, and any exception shows its
 * message as a toast on the fragment's context instead of propagating.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailImagesEntity;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class DetailSummaryImagesCallback
  extends BaseObserver
{
  final DetailSummaryFragment fragment;

  DetailSummaryImagesCallback(DetailSummaryFragment paramDetailSummaryFragment, Context paramContext)
  {
    super(paramContext);
    this.fragment = paramDetailSummaryFragment;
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
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.getInt("code") == 1)
      {
        // resultObj is read with optString, so a missing key passes an empty string to the JSON
        // parser.
        DetailImagesEntity localDetailImagesEntity = (DetailImagesEntity)JSON.parseObject(localJSONObject.optString("resultObj"), DetailImagesEntity.class);
        this.fragment.appendImages(localDetailImagesEntity);
      }
    }
    catch (Exception localException)
    {
      ToastUtils.show(this.fragment.context, localException.getMessage());
    }
  }
  
  @Override
  public void onRequestError(Throwable paramThrowable) {}
}
