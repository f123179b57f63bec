/*
 * Handles the reply to an avatar upload for the person info activity. On success the JSON is
 * parsed and, only when code equals 0, the server message is toasted and the label from resultObj
 * is kept as the activity's avatar path. The full image URL is then loaded into the head image
 * view, and the activity is flagged as changed. JSON errors are toasted, while a failed request is
 * only logged.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.ToastUtils;

import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class PersonInfoAvatarCallback extends BaseObserver {
    final PersonInfoActivity activity;

    PersonInfoAvatarCallback(PersonInfoActivity personInfoActivity, Context context) {
        super(context);
        this.activity = personInfoActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSubscribed(Disposable apiSubscription) {
    }

    @Override
    public void onSuccess(String str) {
        String resourceUrl;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Here 0 marks success, unlike the detail callbacks, which check for 1.
            if (jSONObject.getInt("code") == 0) {
                ToastUtils.show(activity.context, jSONObject.getString("msg"));
                JSONObject jSONObject2 = jSONObject.getJSONObject("resultObj");
                activity.avatar = jSONObject2.getString("label");
                resourceUrl = ImageUrlUtil.resourceUrl(activity.avatar);
                // When the activity is destroyed only the image load is skipped; the avatar path
                // and the changed flag are still set.
                if (!ImageLoader.isActivityDestroyed(activity)) {
                    GlideUtils.with2(activity.context).load(resourceUrl).placeholder(R.mipmap.img_empty).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(activity.ivHead);
                }
                activity.dataChanged = true;
            }
        } catch (Exception e) {
            ToastUtils.show(activity.context, e.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable th) {
        LogUtils.log(activity.TAG, "上传图片失败");
    }
}
