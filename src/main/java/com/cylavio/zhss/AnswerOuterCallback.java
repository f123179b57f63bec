/*
 * Handles the response to a search request for AnswerOuterFragment. A non-empty JSON body has its
 * resultObj array parsed into SearchCollectList items, which the fragment's RecyclerView then
 * shows through a new AnswerOutAdapter and LinearLayoutManager. Errors are only logged under the
 * dev0826 tag, and an empty body leaves the list as it was.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.adapter.AnswerOutAdapter;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.SearchCollectList;
import com.cylavio.zhss.util.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class AnswerOuterCallback extends BaseObserver
{
   final AnswerOuterFragment fragment;

   AnswerOuterCallback(AnswerOuterFragment fragment, Context context)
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
      LogUtils.log("dev0826", "获取搜索默认的结果：e:" + e.toString());
   }

   @Override
   public void onSubscribe(Disposable subscription)
   {
   }

   @Override
   public void onSuccess(String result)
   {
      // An empty or null body skips parsing entirely, so any adapter the list already had stays in
      // place.
      if(!TextUtils.isEmpty(result))
      {
         try
         {
            // resultObj must hold a JSON array of SearchCollectList; a missing key throws
            // JSONException.
            String resultObj = (new JSONObject(result)).getString("resultObj");
            List list = JSON.parseArray(resultObj, SearchCollectList.class);
            AnswerOutAdapter adapter = new AnswerOutAdapter(R.layout.item_answer_out_layout, list);
            LinearLayoutManager manager = new LinearLayoutManager(((BaseFragment)this.fragment).context);
            // Each success installs a fresh manager and adapter, which replace the previous ones
            // rather than adding rows to them.
            this.fragment.mRecycleView.setLayoutManager(manager);
            this.fragment.mRecycleView.setAdapter(adapter);
         }
         catch(JSONException e)
         {
            e.printStackTrace();
         }
      }

   }
}
