/*
 * Loads a personal letter reply into PersonLetterDetailActivity. With JSON code 1, resultObj is
 * parsed into a PersonalLetterEntity and stored as letterEntity, and bindLetters is then called on
 * an emptied letterList.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.PersonalLetterEntity;

import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class PersonLetterDetailCallback extends BaseObserver
{
   final PersonLetterDetailActivity activity;

   PersonLetterDetailCallback(PersonLetterDetailActivity activity, Context context)
   {
      super(context);
      this.activity = activity;
   }

   /**
    * onComplete and onError both call refreshLayout.finishRefresh(), so the layout gets the same call however
    * the request ends; it may be null.
    */
   @Override
   public void onComplete()
   {
      if(this.activity.refreshLayout != null)
      {
         this.activity.refreshLayout.finishRefresh();
      }
   }

   @Override
   public void onError(Throwable e)
   {
      if(this.activity.refreshLayout != null)
      {
         this.activity.refreshLayout.finishRefresh();
      }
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
         JSONObject object = new JSONObject(result);
         // Any other code leaves letterEntity and letterList untouched. Malformed JSON, or a
         // missing code or resultObj key, ends in the catch block.
         if(object.getInt("code") == 1)
         {
            this.activity.letterEntity = (PersonalLetterEntity)JSON.parseObject(object.getString("resultObj"), PersonalLetterEntity.class);
            // Cleared before bindLetters runs, so that letterList holds nothing from an earlier
            // load at that point.
            this.activity.letterList.clear();
            this.activity.bindLetters();
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

   }
}
