/*
 * Takes the user-info reply for PersonInfoActivity and, when code is 1, passes the "resultObj"
 * JSON object unchanged to setUserInfoData to fill the screen. Other codes do nothing, request
 * failures are ignored, and parsing errors are toasted.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class PersonInfoCallback extends BaseObserver {
    final PersonInfoActivity activity;

    PersonInfoCallback(PersonInfoActivity parent, Context context) {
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
            JSONObject object = new JSONObject(result);
            if (object.getInt("code") == 1) {
                // getJSONObject throws if "resultObj" is missing or is not an object, and the
                // catch below turns that into a toast. setUserInfoData then receives the raw
                // object, not a mapped bean.
                JSONObject userInfo = object.getJSONObject("resultObj");
                activity.setUserInfoData(userInfo);
            }
        } catch (Exception error) {
            ToastUtils.show(activity.context, error.getMessage());
        }

    }
}
