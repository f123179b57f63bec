/*
 * Handles the hot-comment page response for the detail summary fragment. On a code of 1 it parses
 * resultObj into a HotCommitEntity and merges its data into hotCommits according to pageIndex. It
 * also refreshes the collection icon, the praise icon and the comment counter from that same
 * entity. Other codes only stop the load-more indicator, and exceptions are printed.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.HotCommitEntity;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class DetailSummaryHotCommitCallback
  extends BaseObserver
{
  final DetailSummaryFragment fragment;

  DetailSummaryHotCommitCallback(DetailSummaryFragment paramDetailSummaryFragment, Context paramContext)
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
      // The indicator stops before parsing, so it also stops when the code is not 1 or when
      // parsing throws.
      this.fragment.srlRefresh.finishLoadMore();
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.getInt("code") == 1)
      {
        this.fragment.hotCommitLayout.setVisibility(0);
        this.fragment.hotCommitEntity = ((HotCommitEntity)JSON.parseObject(localJSONObject.optString("resultObj"), HotCommitEntity.class));
        // Page 1 replaces the list and later pages append to it. For example, 10 items on page 2
        // plus 10 new ones gives 20.
        if ((this.fragment.pageIndex == 1) && (this.fragment.hotCommits.size() > 0)) {
          this.fragment.hotCommits.clear();
        }
        this.fragment.hotCommits.addAll(this.fragment.hotCommitEntity.data);
        // An empty list after the merge shows the empty state. Otherwise load-more is enabled
        // again and the adapter is redrawn.
        if (this.fragment.hotCommits.size() == 0)
        {
          this.fragment.showEmptyCommits();
        }
        else
        {
          this.fragment.srlRefresh.setEnableLoadMore(true);
          this.fragment.hotCommitAdapter.notifyDataSetChanged();
        }
        // The collection and praise flags are copied to the fragment, and each icon switches
        // between its orange and its default image.
        this.fragment.collected = this.fragment.hotCommitEntity.is_collect;
        if (this.fragment.collected) {
          this.fragment.ivDetailCollection.setBackgroundResource(R.mipmap.collection_orange);
        } else {
          this.fragment.ivDetailCollection.setBackgroundResource(R.mipmap.detail_collection_1);
        }
        this.fragment.praised = this.fragment.hotCommitEntity.is_like;
        if (this.fragment.praised) {
          this.fragment.ivDetailPraise.setBackgroundResource(R.mipmap.praise_orange);
        } else {
          this.fragment.ivDetailPraise.setBackgroundResource(R.mipmap.detail_praise_1);
        }
        // A total of 0 leaves the counter's visibility unchanged. Above 99 the counter reads
        // "99+", so 150 shows 99+ while 42 shows 42.
        if (this.fragment.hotCommitEntity.total > 0)
        {
          this.fragment.tvCommitNum.setVisibility(0);
          String str = String.valueOf(this.fragment.hotCommitEntity.total);
          if (this.fragment.hotCommitEntity.total > 99) {
            str = "99+";
          }
          this.fragment.tvCommitNum.setText(str);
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
