/*
 * Handles the server reply to a login request made from the main channel list. On success it first
 * sends any pending count to the calcInterest endpoint. It then parses the JSON, stores the user
 * in the local database, updates the UserManager flags and saves the session id and user id in
 * preferences. The button that started the request is made clickable again on both end and error.
 * The adapter's resend timer is cancelled when the request ends.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.widget.Button;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.UserEntity;
import com.cylavio.zhss.db.UserDao;
import com.cylavio.zhss.util.DeviceUtils;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

class LoginResponseSubscriber extends BaseObserver {
    final MainChannelAdapter adapter;
    final BaseViewHolder holder;
    final Button button;

    LoginResponseSubscriber(MainChannelAdapter adapter, Context context, BaseViewHolder holder, Button button) {
        super(context);
        this.adapter = adapter;
        this.holder = holder;
        this.button = button;
    }

    /**
     * Sends the pending count as a string on an io thread and delivers the reply on the main
     * thread to UserCountSubscriber. That subscriber resets the count to 0 on success, so the
     * count is not sent again.
     */
    private void requestUserCount() {
        ApiClient.createService(ApiService.class).calcInterest(String.valueOf(UserManager.getInstance().getPendingCount()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserCountSubscriber(this, adapter.mContext));
    }

    @Override
    public void onRequestSuccess(String result) {
        try {
            // This runs before the reply is parsed, so the count is sent even when the login code
            // is not 1 or the body is not valid JSON.
            if (UserManager.getInstance().getPendingCount() > 0) {
                requestUserCount();
            }
            JSONObject object = new JSONObject(result);
            int code = object.getInt("code");
            if (code == 1) {
                // Removes the list entry at the holder's current adapter position once the login
                // code is 1.
                adapter.tabListener.removeInsertedItem(holder.getAdapterPosition());
                JSONObject resultObj = object.getJSONObject("resultObj");
                String sessionId = resultObj.optString("sessionid");
                String username = resultObj.optString("username");
                String userIcon = resultObj.optString("avator");
                String userId = resultObj.optString("user_id");
                int total_integral = resultObj.optInt("total_integral");
                // Unlike the optString and optInt fields, is_reg is read with getInt. A missing or
                // non-numeric value throws before the user is saved, and the catch below swallows
                // it.
                int is_reg = resultObj.getInt("is_reg");
                UserEntity userEntity = new UserEntity();
                userEntity.setSession_id(sessionId);
                userEntity.setUsername(username);
                userEntity.setAvator(userIcon);
                userEntity.setUser_id(userId);
                userEntity.setTotal_integral(total_integral);
                userEntity.setUserState(1);
                UserDao.getInstance().insertOrUpdate(userEntity);
                if (is_reg == 0) {
                    UserManager.getInstance().setRegistered(false);
                } else {
                    UserManager.getInstance().setRegistered(true);
                }
                UserManager.getInstance().setLoggedIn(true);
                PrefsUtils.putString2(adapter.mContext, PrefsUtils.sessionKey, sessionId);
                PrefsUtils.putString2(adapter.mContext, PrefsUtils.userId, userId);
                LogUtils.debug("-DeviceId :", DeviceUtils.getDeviceId(adapter.mContext));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestEnd() {
        button.setClickable(true);
        // The timer is nulled after cancelling, so a later end callback skips it.
        if (adapter.resendTimer != null) {
            adapter.resendTimer.cancel();
            adapter.resendTimer = null;
        }
    }

    @Override
    public void onRequestStart(Disposable d) {

    }

    @Override
    public void onRequestError(Throwable e) {
        button.setClickable(true);
    }
}
