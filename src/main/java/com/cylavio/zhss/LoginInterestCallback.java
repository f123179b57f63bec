/*
 * A BaseObserver whose only effect comes on success, through UserManager's single instance. The
 * other handlers are overridden empty, so a failed request leaves the login status as it was and
 * the Disposable is not kept; the activity is stored but never read.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.UserManager;

import io.reactivex.disposables.Disposable;

/**
 * Any successful response sets login status 0. The response string itself is not read.
 */
class LoginInterestCallback extends BaseObserver {
    private final LoginActivity activity;

    LoginInterestCallback(LoginActivity loginActivity, Context mContext) {
        super(mContext);
        this.activity = loginActivity;
    }

    @Override
    public void onSuccess(String refreshToken) {
        UserManager.getInstance().setLoginStatus(0);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSubscribe(Disposable apiSubscription) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
