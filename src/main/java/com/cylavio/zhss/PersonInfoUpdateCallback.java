/*
 * Reacts to a successful profile update by posting an UPDATE_USER_INFO event with an empty payload
 * on the event bus, but only when a user id is stored in preferences. Failures, completion and
 * subscription are ignored, so a failed update produces no event and no message.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.text.TextUtils;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.Event;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.util.EventBusUtil;
import com.cylavio.zhss.util.PrefsUtils;
import io.reactivex.disposables.Disposable;

class PersonInfoUpdateCallback extends BaseObserver {
    final PersonInfoActivity activity;

    PersonInfoUpdateCallback(PersonInfoActivity personInfoActivity, Context context) {
        super(context);
        this.activity = personInfoActivity;
    }

    @Override
    public void onSuccess(String str) {
        if (!TextUtils.isEmpty(PrefsUtils.getString(activity.context, PrefsUtils.userId, (String) null))) {
            EventBusUtil.postEvent(new EventObj(Event.UPDATE_USER_INFO, ""));
        }
    }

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
