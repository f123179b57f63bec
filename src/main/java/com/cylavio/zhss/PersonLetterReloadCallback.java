/*
 * When a request's reply carries JSON code 1, this reloads the letters of
 * PersonLetterDetailActivity by calling loadMessages. Any other code, an unparseable body or a
 * failed request changes nothing.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;

import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class PersonLetterReloadCallback extends BaseObserver
{
   final PersonLetterDetailActivity activity;

   PersonLetterReloadCallback(PersonLetterDetailActivity activity, Context context)
   {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onComplete()
   {
   }

   @Override
   public void onError(Throwable e)
   {
   }

   @Override
   public void onSubscribe(Disposable subscription)
   {
   }

   @Override
   public void onSuccess(String result)
   {
      try
      {
         // getInt throws when code is missing or not numeric, and the catch below absorbs that
         // exception.
         if(new JSONObject(result).getInt("code") == 1)
         {
            this.activity.loadMessages();
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

   }
}
