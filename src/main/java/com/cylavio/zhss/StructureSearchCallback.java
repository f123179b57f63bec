/*
 * Handles the structure-search reply for StructureSearchActivity. On code 1 it parses "resultObj"
 * into searchData, sets the mode label from the result's fronttype, and then rebuilds the tabs
 * with refreshTabs. Non-1 codes do nothing, request failures are ignored, and exceptions are only
 * logged.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.StructureSearchData;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

class StructureSearchCallback extends BaseObserver {
    final StructureSearchActivity activity;

    StructureSearchCallback(StructureSearchActivity parent, Context context) {
        super(context);
        this.activity = parent;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.getInt("code") == 1) {
                activity.searchData = JSON.parseObject(object.getString("resultObj"), StructureSearchData.class);
                // fronttype decides the label. "article" or "shorttext" shows it with the
                // article-image text and background, "image_object" or "video_object" hides it,
                // and any other type shows it with its current text. A null fronttype throws here,
                // so refreshTabs is skipped.
                if (!activity.searchData.fronttype.equals("article") && !activity.searchData.fronttype.equals("shorttext")) {
                    if (!activity.searchData.fronttype.equals("image_object") && !activity.searchData.fronttype.equals("video_object")) {
                        // 0 is View.VISIBLE; the label's text and background are left as they
                        // were.
                        activity.modeTV.setVisibility(0);
                    } else {
                        // 8 is View.GONE, so the label takes no space for image and video results.
                        activity.modeTV.setVisibility(8);
                    }
                } else {
                    activity.modeTV.setVisibility(0);
                    activity.modeTV.setText(activity.getResources().getString(R.string.article_image_mode));
                    activity.modeTV.setBackgroundResource(R.mipmap.article_img_mode);
                }

                // refreshTabs runs only after searchData and the label have both been updated from
                // this reply.
                activity.refreshTabs();
            }
        } catch (Exception error) {
            Log.d("devlog", "异常" + error.toString());
        }
    }
}
