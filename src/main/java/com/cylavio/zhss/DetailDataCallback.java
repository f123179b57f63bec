/*
 * Parses the detail-page reply for NewDetailActivity into a fresh DetailDataEntity and hands its
 * parts to the activity. When code is 1, head and page_structure are mapped straight from
 * resultObj with fastjson. Body is an array of JSON objects; it is reindexed by key and rebuilt in
 * the fixed order of keyList. The header and page structures are then pushed to the activity. Any
 * parse failure shows its message as a toast, and any other code leaves the activity's data
 * untouched.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

class DetailDataCallback extends BaseObserver {
    final NewDetailActivity activity;

    DetailDataCallback(NewDetailActivity activity, Context context) {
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
                activity.detailData = new DetailDataEntity();
                List<DetailDataEntity.BodyBean> bodyList = new ArrayList<>();
                // Fixed display order for body sections. Body entries whose keys are not in this
                // list are dropped, and listed keys that are absent from the reply are skipped.
                List<String> keyList = Arrays.asList("article", "video", "short_text", "image",
                        "time_line", "card_area", "audio", "numbers", "imp_rel_objects", "relation_stat",
                        "related_objects", "imp_similar_objects");
                String resultObj = jsonObject.optString("resultObj");
                // resultObj is read as a string and parsed again. When it is absent, optString
                // yields an empty string, so new JSONObject throws and control lands in the catch.
                JSONObject resultJason = new JSONObject(resultObj);
                //解析head的数据
                String head = resultJason.optString("head");
                activity.detailData.head = JSON.parseObject(head, DetailDataEntity.HeadBean.class);
                //解析page_structure的数据
                String pageStructure = resultJason.optString("page_structure");
                activity.detailData.page_structure = JSON.parseArray(pageStructure, DetailDataEntity.PageStructureBean.class);
                //解析body的数据
                String bodyStr = resultJason.optString("body");
                JSONArray bodyArray = new JSONArray(bodyStr);
                Map<String, String> bodyMap = new HashMap<>();
                for (int i = 0; i < bodyArray.length(); i++) {
                    String ele = bodyArray.getString(i);
                    // Each element is read as a string map only to learn its top-level keys.
                    Map<String, String> map = JSON.parseObject(ele, new StringMapTypeReference(this));
                    Set<Map.Entry<String, String>> entrySet = map.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        // Every key of an element points at the whole element text, so an element
                        // with two keys is stored under both. A later element with the same key
                        // replaces the earlier one.
                        bodyMap.put(entry.getKey(), ele);
                    }
                }
                //按照keyList的顺序排列body
                for (String key : keyList) {
                    // Map keys are unique, so each keyList entry matches at most once, and the
                    // scan stops there. Example: body keys video then article come out as article,
                    // video.
                    Set<Map.Entry<String, String>> entrySets = bodyMap.entrySet();
                    for (Map.Entry<String, String> entry : entrySets) {
                        String keyStr = entry.getKey();
                        String value = entry.getValue();
                        if (key.equals(keyStr)) {
                            // BodyBean is parsed from the whole element object, not from the value
                            // stored under the matched key.
                            bodyList.add(JSON.parseObject(value, DetailDataEntity.BodyBean.class));
                            break;
                        }
                    }
                }
                activity.detailData.body = bodyList;
                // These calls run only after body has been set, so detailData is complete when the
                // activity receives its parts.
                activity.updateHeader(activity.detailData.head);
                activity.addPageStructures(activity.detailData.page_structure);
            }
        } catch (Exception e) {
            // Exceptions from both org.json and fastjson end up here, and the toast is shown on
            // activity.context.
            ToastUtils.show(activity.context, e.getMessage());
        }
    }
}
