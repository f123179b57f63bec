/*
 * Handles the similar-items response. When code is 1, it parses resultObj with fastjson into a
 * DetailSimilarEntity stored on the fragment, clears the fragment's current items and calls
 * applyLayout. Any other code is ignored, and parse errors show the exception message as a toast.
 * Completion, subscription and failure do nothing.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailSimilarEntity;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class SimilarResponseCallback extends BaseObserver {

    final DetailSimilarFragment fragment;

    SimilarResponseCallback(DetailSimilarFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 1) {
                String osStr = jsonObject.optString("resultObj");
                fragment.detailEntity = JSON.parseObject(osStr, DetailSimilarEntity.class);
                // The old items are cleared before applyLayout, so earlier entries don't remain
                // next to those built from the new entity.
                if (fragment.items != null && fragment.items.size() > 0) {
                    fragment.items.clear();
                }
                fragment.applyLayout();
            }
        } catch (Exception e) {
            ToastUtils.showMessage(fragment.context, e.getMessage());
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSubscribed(Disposable subscription) {

    }

    @Override
    public void onFailure(Throwable e) {

    }
}
