/*
 * Parses the related-items reply for DetailNumberFragment. On code 1 it stores "resultObj" as a
 * DetailNumbersRelatedEntity in relatedEntity and calls refreshRelated to redraw that section.
 * Other codes are ignored, request failures are ignored, and exceptions while parsing are toasted.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailNumbersRelatedEntity;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class DetailNumbersRelatedCallback extends BaseObserver {
    final DetailNumberFragment fragment;

    DetailNumbersRelatedCallback(DetailNumberFragment parent, Context context) {
        super(context);
        fragment = parent;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // A missing "code" key makes getInt throw, which the catch below turns into a toast; a
            // non-1 code leaves the previous relatedEntity in place.
            if (object.getInt("code") == 1) {
                String dataObject = object.optString("resultObj");
                fragment.relatedEntity = JSON.parseObject(dataObject, DetailNumbersRelatedEntity.class);
                // relatedEntity is assigned first, so refreshRelated works from this reply.
                fragment.refreshRelated();
            }
        } catch (Exception error) {
            ToastUtils.show(fragment.context, error.getMessage());
        }
    }
}
