/*
 * Handles the server reply for a fragment's relation data. On success it first ends the load-more
 * spinner, then parses the JSON and, only when the code field equals 1, stores resultObj as a
 * DetailRelationEntity on the fragment and asks the fragment to bind it. On failure it steps the
 * fragment's page index back, ends the spinner and toasts the error message. Malformed JSON or a
 * missing code field is also shown as a toast.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailRelationEntity;
import com.cylavio.zhss.util.ToastUtils;

import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class DetailRelationCallback extends BaseObserver {
    final DetailRelationFragment fragment;

    DetailRelationCallback(DetailRelationFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String str) {
        try {
            fragment.smartRefreshLayout.finishLoadMore();
            JSONObject jSONObject = new JSONObject(str);
            // Any other code leaves the fragment's entity unchanged and shows no message.
            if (jSONObject.getInt("code") == 1) {
                fragment.entity = JSON.parseObject(jSONObject.optString("resultObj"), DetailRelationEntity.class);
                fragment.bindData();
            }
        } catch (Exception e) {
            ToastUtils.show(fragment.context, e.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // A failed later page is asked for again on the next pull.
        if (fragment.pageIndex > 1) {
            fragment.pageIndex--;
        }
        if (fragment.smartRefreshLayout != null) {
            fragment.smartRefreshLayout.finishLoadMore();
        }
        ToastUtils.show(fragment.context, th.getMessage());
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSubscribed(Disposable apiSubscription) {
    }
}
