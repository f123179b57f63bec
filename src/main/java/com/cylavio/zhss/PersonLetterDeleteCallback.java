/*
 * Handles the delete-letter response for PersonLetterActivity. When the code is 1 and a row is
 * selected, it shows a toast, removes the letter at selectedPosition from the list and redraws the
 * adapter. A selectedPosition of -1 skips the removal, and parse errors are printed.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class PersonLetterDeleteCallback
  extends BaseObserver
{
  final PersonLetterActivity activity;

  PersonLetterDeleteCallback(PersonLetterActivity paramPersonLetterActivity, Context paramContext)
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
      if (new JSONObject(paramString).getInt("code") == 1) {
        if (this.activity.selectedPosition != -1)
        {
          ToastUtils.show(this.activity.context, "删除成功!");
          // This is the position that PersonLetterItemClickListener stored when the row was
          // tapped.
          this.activity.letters.remove(this.activity.selectedPosition);
          this.activity.adapter.notifyDataSetChanged();
        }
      }
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  @Override
  public void onRequestError(Throwable paramThrowable) {}
}
