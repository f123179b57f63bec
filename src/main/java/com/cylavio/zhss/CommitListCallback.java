/*
 * Handles one paged response for CommitActivity. It stops the load-more spinner, reads "code" and
 * "resultObj" from the JSON text and records the page count. Each row of "data" becomes a
 * MineAllUserListEntity appended to the activity's list, and the adapter is told to redraw. On
 * error it steps the page counter back and stops the spinner. All state lives in the activity's
 * currentPage, totalPages, entities, adapter and refreshLayout fields.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.MineAllUserListEntity;

import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONObject;

class CommitListCallback extends BaseObserver {

  private final CommitActivity activity;

  CommitListCallback(CommitActivity commitActivity, Context context) {
    super(context);
    this.activity = commitActivity;

  }

  @Override
  public void onSuccess(String t) {
    try {
      // The spinner is stopped before parsing, so it ends even when the parsing below throws.
      activity.refreshLayout.finishLoadMore();
      JSONObject jsonObject = new JSONObject(t);
      int allUserInteractCode = jsonObject.getInt("code");
      // Only code 1 is read; any other code leaves the list unchanged and shows nothing.
      if (allUserInteractCode == 1) {
        JSONObject resultObj1 = jsonObject.optJSONObject("resultObj");
        activity.totalPages = resultObj1.optInt("num_pages");
        // Past the last page no data is read. For example, currentPage 4 with num_pages 3 goes to
        // finishLoadMoreWithNoMoreData().
        if (activity.currentPage > activity.totalPages) {
          activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
          JSONArray dataArray = resultObj1.getJSONArray("data");
          for (int i = 0; i < dataArray.length(); i++) {
            JSONObject jsonObject0 = (JSONObject) dataArray.get(i);
            MineAllUserListEntity allUserListEntity = new MineAllUserListEntity();
            // optString gives "" for a missing key, so every entity field is set even when the row
            // lacks it.
            String obj_key = jsonObject0.optString("obj_key");
            String ctime = jsonObject0.optString("ctime");
            String content = jsonObject0.optString("content");
            String obj_name = jsonObject0.optString("obj_name");
            String id = jsonObject0.optString("id");
            allUserListEntity.setObj_key(obj_key);
            allUserListEntity.setCtime(ctime);
            allUserListEntity.setContent(content);
            allUserListEntity.setObj_name(obj_name);
            allUserListEntity.setId(id);
            activity.entities.add(allUserListEntity);
            activity.adapter.notifyDataSetChanged();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onStart() {

  }

  @Override
  public void onSubscribe(Disposable apiSubscription) {

  }

  @Override
  public void onError(Throwable e) {
    // A failed later page is asked for again on the next pull.
    if (activity.currentPage > 1) {
      activity.currentPage--;
    }
    if (activity.refreshLayout != null) {
      activity.refreshLayout.finishLoadMore();
    }
  }
}
