/*
 * Receives the reply to an app-update query and stores the parsed update details on the owning
 * MainActivity as appUpdate, where the update dialog's download click later reads them. Only
 * onSuccess does any work; failure, subscription and start are ignored.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.AppUpdate;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

class AppUpdateCallback extends BaseObserver {
    final MainActivity activity;

    AppUpdateCallback(MainActivity parent, Context context) {
        super(context);
        this.activity = parent;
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

    @Override public void onSuccess(String result) {
        try {
            // A JSONException from reading the body or from a missing "resultObj" key is only
            // printed, and activity.appUpdate keeps whatever value it had before.
            JSONObject object = new JSONObject(result);
            activity.appUpdate = JSON.parseObject(object.getString("resultObj"), AppUpdate.class);
        } catch (JSONException error) {
            error.printStackTrace();
        }

    }
}
