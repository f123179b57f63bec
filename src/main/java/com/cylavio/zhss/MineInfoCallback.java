/*
 * Handles a user-info response for NewMineFragment by parsing its JSON text and, when code is 1,
 * filling the fragment's views from resultObj. userType 1 loads the avatar, user name and total
 * integral and records the avatar and name in a new userInfo. Any other userType only sets
 * tvTouristTotalIntegral. Parse and view errors are caught and shown as a toast with their
 * message, while onStart, onFinish and onFailure do nothing.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.PersonalLetterEntity;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class MineInfoCallback extends BaseObserver {
    final NewMineFragment fragment;
    final int userType;

    MineInfoCallback(NewMineFragment fragment, Context context, int userType) {
        super(context);
        this.fragment = fragment;
        this.userType = userType;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(String data) {
        try {
            JSONObject object = new JSONObject(data);
            int code = object.getInt("code");
            // Any code other than 1 leaves every view unchanged and shows nothing.
            if (code == 1) {
                String avator, username;
                int totalIntegral;
                if (userType == 1) {
                    // userInfo is replaced before any parsing, so a missing key below leaves the
                    // fragment holding a new bean whose avator and username are unset.
                    fragment.userInfo = new PersonalLetterEntity.DataBean.UserInfoBean();
                    JSONObject resultObj = object.getJSONObject("resultObj");
                    avator = resultObj.getString("avator");
                    username = resultObj.getString("username");
                    totalIntegral = resultObj.getInt("total_integral");
                    // The converted URL is what gets loaded and also what is stored in
                    // userInfo.avator.
                    avator = ImageUrlUtil.resourceUrl(avator);
                    GlideUtils.with(fragment.context).load(avator)
                            .placeholder(R.mipmap.img_empty)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .thumbnail(0.1f)
                            .centerInside()
                            .into(fragment.civPhoto);
                    fragment.tvUserName.setText(username);
                    String totalIntegralText = fragment.getString(R.string.mine_total_integral, totalIntegral);
                    fragment.tvTotalIntegral.setText(totalIntegralText);
                    fragment.userInfo.avator = avator;
                    fragment.userInfo.username = username;
                    LogUtils.log(fragment.tag, "用户信息：" + username);
                } else {
                    totalIntegral = object.getJSONObject("resultObj").getInt("total_integral");
                    String totalIntegralText = fragment.getString(R.string.mine_total_integral, totalIntegral);
                    fragment.tvTouristTotalIntegral.setText(totalIntegralText);
                }
            }
        } catch (Exception e) {
            ToastUtils.show(fragment.context, e.getMessage());
        }
    }

    @Override
    public void onStart(Disposable disposable) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
