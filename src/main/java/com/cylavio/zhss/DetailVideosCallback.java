/*
 * Receives one page of a video list request for DetailVideosFragment on the main thread. On a
 * success code it stores the parsed entity on the fragment, appends that page's objects to the
 * shared list and refreshes the adapter. Start, subscription and failure events are ignored.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailVideosEntity;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class DetailVideosCallback extends BaseObserver {
  final DetailVideosFragment fragment;

  DetailVideosCallback(DetailVideosFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess(String data) {
    try {
      // Called first, so the load-more footer stops even when parsing below throws or the code is
      // not 1.
      fragment.smartRefreshLayout.finishLoadMore();
      JSONObject object = new JSONObject(data);
      int code = object.getInt("code");
      // Any code other than 1 leaves the list and the stored entity unchanged.
      if (code == 1) {
        // Replaces the stored entity with the newest page; onLoadMore reads its
        // page_dict.total_page to decide whether more pages exist.
        fragment.entity = JSON.parseObject(object.optString("resultObj"), DetailVideosEntity.class);

        fragment.dataList.addAll(fragment.entity.body.data.objects);
        fragment.adapter.notifyDataSetChanged();
      }
    } catch (Exception e) {
      // A JSON error or a missing nested field shows the exception message as a toast instead of
      // crashing.
      ToastUtils.showToast(fragment.context, e.getMessage());
    }
  }

  @Override
  public void onSubscribed(Disposable response) {

  }

  @Override
  public void onFailure(Throwable e) {

  }
}
