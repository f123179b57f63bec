/*
 * Observer for the pending-count request sent after login. Only a successful reply resets
 * UserManager's pending count to 0. After an error the count stays above 0 and is sent again on
 * the next successful login reply.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.UserManager;

import io.reactivex.disposables.Disposable;

class UserCountSubscriber extends BaseObserver {
    final LoginResponseSubscriber owner;

    UserCountSubscriber(LoginResponseSubscriber owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onRequestSuccess(String result) {
        UserManager.getInstance().setPendingCount(0);
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestStart(Disposable d) {

    }

    @Override
    public void onRequestError(Throwable e) {

    }
}
