/*
 * Result handler for deleting a letter on the letter detail screen. On a code-1 response it
 * removes the selected entry from the activity's list and refreshes the adapter. Subscribe, error
 * and complete events do nothing.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.ToastUtils;

import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class PersonLetterDetailDeleteCallback extends BaseObserver
{
   final PersonLetterDetailActivity activity;

   PersonLetterDetailDeleteCallback(PersonLetterDetailActivity activity, Context context)
   {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onComplete()
   {
   }

   /**
    * A failed request changes nothing and shows no message.
    */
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
         // A currentIndex of -1 means no letter is selected; then nothing is removed or toasted
         // even on success.
         if(new JSONObject(result).getInt("code") == 1 && this.activity.currentIndex != -1)
         {
            ToastUtils.show(((BaseActivity)this.activity).context, "删除成功!");
            // Removes by position, so currentIndex must still point at the letter this delete was
            // for.
            this.activity.letterList.remove(this.activity.currentIndex);
            // A full refresh, so every row rebinds to its new position after the removal.
            this.activity.letterAdapter.notifyDataSetChanged();
         }
      }
      catch(Exception e)
      {
         // An unparsable body or a missing code lands here and leaves the list as it was.
         e.printStackTrace();
      }

   }
}
