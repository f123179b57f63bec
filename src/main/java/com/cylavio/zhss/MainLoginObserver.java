/*
 * Handles the response of the main activity's login request. A code of 1 copies the session, user
 * and points fields into a UserEntity saved through UserDao, records registration state, stores
 * the user id and session id in preferences, and then builds the main fragments. A code of 995
 * instead opens the login screen for a result with request code 100 and is_back set to false. Any
 * exception while reading or parsing the body, and any stream error, still builds the fragments.
 */
package com.cylavio.zhss;

import android.content.Intent;
import android.text.TextUtils;

import com.cylavio.zhss.bean.UserEntity;
import com.cylavio.zhss.db.UserDao;
import com.cylavio.zhss.util.DeviceUtils;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.UserManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import org.json.JSONObject;

class MainLoginObserver implements Observer<ResponseBody> {
    final MainActivity activity;
    MainLoginObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable s) {

    }

    @Override
    public void onNext(ResponseBody response) {
        try {
            // string() reads the whole body in one go; the body is consumed after this call.
            String s = response.string();
            JSONObject resultObj = new JSONObject(s);
            int code = resultObj.getInt("code");
            if (code == 1) {
                JSONObject dataObj = resultObj.getJSONObject("resultObj");
                String sessionId = dataObj.optString("sessionid");
                String username = dataObj.optString("username");
                String avator = dataObj.optString("avator");
                String userId = dataObj.optString("user_id");
                int total_integral = dataObj.optInt("total_integral");
                // is_reg is read with getInt, so a missing key throws before anything is saved,
                // and the catch still builds the fragments.
                int is_reg = dataObj.getInt("is_reg");
                UserEntity entity = new UserEntity();
                entity.setSession_id(sessionId);
                entity.setUsername(username);
                entity.setAvator(avator);
                entity.setUser_id(userId);
                entity.setTotal_integral(total_integral);
                UserDao.getInstance().insertOrUpdate(entity);
                // Any nonzero is_reg counts as registered.
                if(is_reg==0){
                    UserManager.getInstance().setRegistered(false);
                }else{
                    UserManager.getInstance().setRegistered(true);
                }
                if(!TextUtils.isEmpty(userId)){
                    PrefsUtils.putString2(activity.context, PrefsUtils.userId,userId);
                }
                // Logged-in is set to false on every code-1 response, whatever the user data
                // holds.
                UserManager.getInstance().setLoggedIn(false);
                if (!TextUtils.isEmpty(sessionId)) {
                    PrefsUtils.putString2(activity.context, PrefsUtils.sessionKey, sessionId);
                    LogUtils.debug("- DeviceId =", DeviceUtils.getDeviceId(activity.context));
                }
                // Fragments are built here, on a parse exception and in onError. They are not built
                // for code 995 or other codes.
                activity.setupFragments();
            } else if (code == 995) {
                //需要登录
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("is_back", false);
                activity.startActivityForResult(intent,100);
            }
        }catch (Exception e){
            e.printStackTrace();
            activity.setupFragments();
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.setupFragments();
    }
}
