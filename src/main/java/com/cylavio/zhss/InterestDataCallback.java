package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.InterestJavaData;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

/**
 * Loads one page of interests into the activity and calls the refresh layout's finishLoadMore() and
 * finishRefresh() whether the request errors or completes.
 */
class InterestDataCallback extends BaseObserver {
    final UserInterestJavaActivity activity;

    InterestDataCallback(UserInterestJavaActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        // A failed later page is asked for again on the next pull.
        if (activity.page > 1) {
            activity.page--;
        }
        // The null check covers a screen whose refreshLayout is not set when the reply arrives.
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishLoadMore();
            activity.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onComplete() {
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishLoadMore();
            activity.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getString throws JSONException when resultObj is missing; it is caught and printed,
            // and the list is left unchanged.
            String result = jsonObject.getString("resultObj");
            activity.interestData = JSON.parseObject(result, InterestJavaData.class);
            // Appends rather than replaces, so pages accumulate; the refresh listener clears
            // interestList before it reloads page 1.
            activity.interestList.addAll(activity.interestData.data);
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
