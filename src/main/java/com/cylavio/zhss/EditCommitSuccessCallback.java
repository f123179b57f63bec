/*
 * Turns the reply to a newly posted comment into a HotCommitEntity.DataBean and returns it to
 * whoever started EditCommitActivity. When code is 1, the fields of resultObj are copied onto the
 * entity. The poster's name and avatar are looked up locally through UserDao by user_id. The
 * entity then goes back as the "entity" extra with result code 1004, and the activity finishes.
 * Any exception is printed and the activity stays open; for example, a missing resultObj makes
 * body null and fails at the first optString.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.HotCommitEntity;
import com.cylavio.zhss.bean.UserEntity;
import com.cylavio.zhss.db.UserDao;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

class EditCommitSuccessCallback extends BaseObserver {
    final EditCommitActivity activity;

    EditCommitSuccessCallback(EditCommitActivity activity, Context context) {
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
            if (code == 1) {
                JSONObject body = jsonObject.optJSONObject("resultObj");
                // optString gives an empty string for any absent field, so a missing field leaves
                // the entity with an empty value rather than an error.
                String userId = body.optString("user_id");
                String ctime = body.optString("ctime");
                String content = body.optString("content");
                String likeNum = body.optString("like_num");
                String key = body.optString("key");
                String type = body.optString("type");
                String id = body.optString("id");
                HotCommitEntity.DataBean entity = new HotCommitEntity.DataBean();
                HotCommitEntity.DataBean.UserBean userBean = new HotCommitEntity.DataBean.UserBean();
                UserDao dao = UserDao.getInstance();
                // Username and avatar come from the local user table, not from the reply; only
                // user_id is taken from the server.
                UserEntity userInfo = dao.queryUser(userId);
                userBean.username = userInfo.getUsername();
                userBean.user_id = userId;
                userBean.avator = userInfo.getAvator();
                entity.user = userBean;
                entity.ctime = ctime;
                entity.content = content;
                entity.like_num = likeNum;
                entity.key = key;
                entity.type = type;
                entity.id = id;
                Intent intent = new Intent();
                intent.putExtra("entity", entity);
                // setResult has to come before finish() for the caller to receive 1004 together
                // with the extra.
                activity.setResult(1004, intent);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
