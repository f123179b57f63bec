/*
 * Reads the reply to a comment submission from EditCommitActivity. When code is 1, the server's
 * msg is shown as a toast on the application context and the activity finishes. Any other code
 * keeps the activity open with no message. JSON errors are only printed.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseApp;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.ToastUtils;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

class EditCommitResultCallback extends BaseObserver {
    final EditCommitActivity activity;

    EditCommitResultCallback(EditCommitActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("code");
            // getString throws when msg is missing. In that case a reply never finishes the
            // activity, even with code 1.
            String msg = jsonObject.getString("msg");
            if (code == 1) {
                ToastUtils.show(BaseApp.getInstance(), msg);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
