/*
 * Handles the server's reply to a delete request from CommitActivity. When the JSON code is 1 and
 * a row is selected, it removes that row from the activity's list and refreshes the adapter. Parse
 * failures are only printed.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class CommitDeleteCallback extends BaseObserver {
    final CommitActivity activity;

    CommitDeleteCallback(CommitActivity activity, Context con) {
        super(con);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            int code = jsonObject.getInt("code");
            if (code == 1) {
                // A selectedPosition of -1 means no row is selected, so even a successful reply
                // shows no toast and removes nothing.
                if (activity.selectedPosition != -1) {
                    ToastUtils.showToast(activity.context, "删除成功!");
                    activity.entities.remove(activity.selectedPosition);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
