/*
 * Result handler for one timeline page. It stops the load-more footer, then on code 1 replaces
 * activity.timelineEntity with the parsed page and appends its objects to activity.objectList
 * before refreshing the adapter. Pages therefore accumulate, and only the newest entity remains
 * for page counting.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.DetailTimeLineEntity;

import org.json.JSONObject;

/**
 * Handles one page of the timeline: the newest page's entity is kept for the page count and its
 * objects are appended to the list.
 */
class TimelineSubscriber extends BaseObserver {
    final TimelineActivity activity;

    TimelineSubscriber(TimelineActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        try {
            // Runs first, so the footer stops even when parsing below fails.
            activity.smartRefreshLayout.finishLoadMore();
            JSONObject object = new JSONObject(data);
            int code = object.getInt("code");
            // Only code 1 is handled. Other codes leave the list unchanged.
            if (code == 1) {
                activity.timelineEntity = JSON.parseObject(object.optString("resultObj"), DetailTimeLineEntity.class);
                // Appends rather than replaces: page 2 after page 1 leaves both pages' objects in
                // the list. A missing body or data throws and is caught below.
                activity.objectList.addAll(activity.timelineEntity.body.data.objects);
                activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Parse failures and missing fields leave the list as it was.
            e.printStackTrace();
        }
    }
}
