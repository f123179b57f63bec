/*
 * Processes the login reply for LoginActivity. On code 1 it closes the screen and stores the
 * returned session, name, avatar, user id and points as a UserEntity. It then sets the registered
 * and logged-in flags in UserManager, saves the session key and user id to preferences, and posts
 * an UPDATE_USER_INFO event. Both completion and failure of the request make the login button
 * clickable again.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.util.Log;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.Event;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.UserEntity;
import com.cylavio.zhss.db.UserDao;
import com.cylavio.zhss.util.DeviceUtils;
import com.cylavio.zhss.util.EventBusUtil;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.UserManager;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Description:登录接口返回
 */
class LoginSuccessCallback extends BaseObserver {
    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity activity, Context con) {
        super(con);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * The activity is finished only on a successful login, so a rejected code leaves the screen
     * open.
     */
    @Override
    public void onSuccess(String value) {
        try {
            // Before the reply is read, a user id above 0 already held by UserManager triggers
            // loadUserInfo, whatever code the reply carries.
            int id = UserManager.getInstance().getUserId();
            if (id > 0) {
                activity.loadUserInfo();
            }
            JSONObject jsonObject = new JSONObject(value);
            int code = jsonObject.getInt("code");
            if (code == 1) {
                // finish() only schedules the activity's close, so the rest of this block still
                // runs and can still use activity.context.
                activity.finish();
                JSONObject jsonOb = jsonObject.getJSONObject("resultObj");
                String sessionid = jsonOb.optString("sessionid");
                String username = jsonOb.optString("username");
                String avator = jsonOb.optString("avator");
                String user_id = jsonOb.optString("user_id");
                int totalIntegral = jsonOb.optInt("total_integral");
                // Unlike the fields read with opt methods, is_reg is required: if it is missing,
                // getInt throws, nothing is stored, and the catch only prints the trace while the
                // activity is already finishing.
                int isReg = jsonOb.getInt("is_reg");
                UserEntity userEntity = new UserEntity();
                userEntity.setSession_id(sessionid);
                userEntity.setUsername(username);
                userEntity.setAvator(avator);
                userEntity.setUser_id(user_id);
                userEntity.setTotal_integral(totalIntegral);
                userEntity.setUserState(1);
                UserDao.getInstance().insertOrUpdate(userEntity);
                // An is_reg of 0 marks the user as unregistered, and any other value counts as
                // registered.
                if (isReg == 0) {
                    UserManager.getInstance().setRegistered(false);
                } else {
                    UserManager.getInstance().setRegistered(true);
                }
                UserManager.getInstance().setLoggedIn(true);
                PrefsUtils.putString2(activity.context, PrefsUtils.sessionKey, sessionid);
                PrefsUtils.putString2(activity.context, PrefsUtils.userId, user_id);
                EventBusUtil.postEvent(new EventObj(Event.UPDATE_USER_INFO, ""));
                Log.e("-dev DeviceId", DeviceUtils.getDeviceId(activity.context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Making the button clickable here and in onComplete lets the user try again after either
        // outcome.
        activity.login.setClickable(true);
    }

    @Override
    public void onComplete() {
        activity.login.setClickable(true);
    }
}
