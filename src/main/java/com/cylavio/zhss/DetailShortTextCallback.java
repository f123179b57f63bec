/*
 * Receives the short-text detail reply for a fragment. When the parsed JSON code equals 1, it
 * turns resultObj into a DetailShortTextEntity, stores it on the fragment and lets the fragment
 * filter its body items. Malformed JSON or a missing code ends in a toast with the exception
 * message.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailShortTextEntity;
import com.cylavio.zhss.util.ToastUtils;

import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class DetailShortTextCallback extends BaseObserver {
    final DetailShortTextFragment fragment;

    DetailShortTextCallback(DetailShortTextFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Other codes are dropped without any message.
            if (jSONObject.getInt("code") == 1) {
                fragment.entity = JSON.parseObject(jSONObject.optString("resultObj"), DetailShortTextEntity.class);
                fragment.filterBodyItems();
            }
        } catch (Exception e) {
            ToastUtils.show(fragment.context, e.getMessage());
        }
    }

    /**
     * A failed request leaves the fragment's entity as it was and tells the user nothing.
     */
    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSubscribed(Disposable apiSubscription) {
    }
}
