/*
 * Reads a response body as JSON and, when code is 32, trims resultObj.text into the given
 * SmartEntity's message and refreshes the activity's smartAdapter so the change shows. Other codes
 * are ignored, parse failures only print a stack trace, and stream errors are shown as a toast.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class SmartObserver implements io.reactivex.Observer<okhttp3.ResponseBody> {
    final SearchSuggestCallback holder;
    final SmartEntity entity;


    SmartObserver(SearchSuggestCallback holder, SmartEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull okhttp3.ResponseBody responseBody) {
        try {
            // string() consumes the body, so it is read once here and only the local copy is
            // parsed.
            String data = responseBody.string();
            JSONObject object = new JSONObject(data);
            int code = object.getInt("code");
            if (code == 32) {
                String message = object.getJSONObject("resultObj").getString("text");
                entity.setMessage(message.trim());
                holder.activity.smartAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtils.show(holder.activity.context, e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
