/*
 * Applies the server's reply to deleting one hot comment. When the JSON code is 1, it finds the
 * entry in the fragment's hotCommits whose id matches, removes it, refreshes hotCommitAdapter and
 * lowers the number shown in tvCommitNum by one.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.HotCommitEntity;

import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class HotCommitDeleteCallback extends BaseObserver
{
   final String commitId;
   final DetailSummaryFragment fragment;
   /**
    * Starts at -1. The loop keeps the last matching position. If no id matches, remove(-1) throws,
    * and the catch block absorbs the exception before the adapter or the count is touched.
    */
   private int index;

   HotCommitDeleteCallback(DetailSummaryFragment fragment, Context context, String commitId)
   {
      super(context);
      this.index = -1;
      this.fragment = fragment;
      this.commitId = commitId;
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
         JSONObject object = new JSONObject(result);
         if(object.getInt("code") == 1)
         {
            for(HotCommitEntity.DataBean bean : this.fragment.hotCommits)
            {
               if(bean.id.equals(this.commitId))
               {
                  this.index = this.fragment.hotCommits.indexOf(bean);
               }

            }

            this.fragment.hotCommits.remove(this.index);
            this.fragment.hotCommitAdapter.notifyDataSetChanged();
            int commitNum = Integer.parseInt(this.fragment.tvCommitNum.getText().toString());
            this.fragment.tvCommitNum.setText(String.valueOf(commitNum - 1));
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

   }
}
