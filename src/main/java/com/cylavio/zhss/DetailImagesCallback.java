/*
 * Handles the reply to a request for one more page of detail images: on success it parses the
 * payload into the fragment's entity and then calls the fragment's appendImages, and on failure it
 * rolls the page counter back and stops the load-more indicator.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailImagesEntity;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class DetailImagesCallback extends BaseObserver {
    final DetailImagesFragment fragment;

    DetailImagesCallback(DetailImagesFragment parent, Context context) {
        super(context);
        fragment = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed later page is asked for again on the next pull.
        if (fragment.page > 1) {
            fragment.page--;
        }
        if (fragment.smartRefreshLayout != null) {
            fragment.smartRefreshLayout.finishLoadMore();
        }
        ToastUtils.show(fragment.context, t.getMessage());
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
            // Stopped before parsing, so the indicator ends even if the JSON is malformed or the
            // code is not 1.
            fragment.smartRefreshLayout.finishLoadMore();
            JSONObject object = new JSONObject(result);
            // A missing code throws into the catch; any code other than 1 is ignored without a
            // message.
            if (object.getInt("code") == 1) {
                String dataObject = object.optString("resultObj");
                fragment.entity = JSON.parseObject(dataObject, DetailImagesEntity.class);
                // The entity is stored on the fragment first because appendImages takes no
                // argument and reads the new page from there.
                fragment.appendImages();
            }
        } catch (Exception error) {
            ToastUtils.show(fragment.context, error.getMessage());
        }
    }
}
