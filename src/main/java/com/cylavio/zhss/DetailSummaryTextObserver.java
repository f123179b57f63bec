/*
 * Observes the raw text response for the detail summary fragment. When the code is 32, onNext puts
 * the trimmed resultObj.text into infoText and then calls loadPageStructure. Other codes do
 * nothing. Stream errors are shown as toasts, while failures inside onNext are only printed.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class DetailSummaryTextObserver
  implements Observer<ResponseBody>
{
  final DetailSummaryFragment fragment;

  DetailSummaryTextObserver(DetailSummaryFragment paramDetailSummaryFragment)
  {
    this.fragment = paramDetailSummaryFragment;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(@NonNull Throwable paramThrowable)
  {
    ToastUtils.show(this.fragment.context, paramThrowable.getMessage());
  }
  
  @Override
  public void onNext(@NonNull ResponseBody paramResponseBody)
  {
    try
    {
      // string() consumes the response body, so the body is read just once here.
      String str = paramResponseBody.string();
      JSONObject localJSONObject = new JSONObject(str);
      if (localJSONObject.getInt("code") == 32)
      {
        str = localJSONObject.getJSONObject("resultObj").getString("text");
        this.fragment.infoText.setText(str.trim());
        this.fragment.loadPageStructure();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  @Override
  public void onSubscribe(@NonNull Disposable paramDisposable) {}
}
