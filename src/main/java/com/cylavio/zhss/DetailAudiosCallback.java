/*
 * Parses a detail-audios response and, when its code is 1, stores the result as the fragment's
 * entity and has the fragment append the audios. Any other code is dropped silently, a parse error
 * is shown as a toast with its message, and a failure is ignored.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailAudiosEntity;
import com.cylavio.zhss.util.ToastUtils;

import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class DetailAudiosCallback extends BaseObserver {
    final DetailAudiosFragment fragment;
    DetailAudiosCallback(DetailAudiosFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject resultObj = new JSONObject(s);
            int code = resultObj.getInt("code");
            if (code == 1) {
                fragment.entity = JSON.parseObject(resultObj.optString("resultObj"), DetailAudiosEntity.class);
               // No empty check is made here, so an empty list still goes to appendAudios.
               fragment.appendAudios();
            }
        } catch (Exception e) {
            ToastUtils.show(fragment.context, e.getMessage());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSubscribed(Disposable disposable) {
    }

    @Override
    public void onFailure(Throwable e) {
    }
}
