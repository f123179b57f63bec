/*
 * Turns a hot-search JSON reply into expandable rows for HotSearchFragment. Each element of
 * resultObj.body becomes a BaseHotSearchEntity header built from its basic_data. Each header gets
 * one HotSearchEntity child, which holds the related objects, timeline, video and text parsed by
 * fastjson. The new headers are put in front of the fragment's existing items, then each is
 * expanded or collapsed and the adapter is refreshed. Both error and completion of the stream end
 * the pull-to-refresh animation.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.BaseHotSearchEntity;
import com.cylavio.zhss.bean.HotSearchEntity;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class HotSearchCallback extends BaseObserver {
    final HotSearchFragment fragment;

    HotSearchCallback(HotSearchFragment fragment, Context con) {
        super(con);
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            int code = jsonObject.getInt("code");
            // Only code 1 carries rows. Code 2 means the server has nothing further and only shows
            // a toast, and any other code is ignored.
            if (code == 1) {
                JSONObject obj = jsonObject.getJSONObject("resultObj");
                JSONArray jsonArray = obj.getJSONArray("body");
                List<BaseHotSearchEntity> baseList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    BaseHotSearchEntity baseEntity = new BaseHotSearchEntity();
                    JSONObject jsonObjec = jsonArray.getJSONObject(i);
                    JSONObject obj1 = jsonObjec.getJSONObject("basic_data");
                    String _summary = obj1.optString("_summary");
                    boolean is_expand = obj1.optBoolean("is_expand");
                    String pub_time = obj1.optString("pub_time");
                    String name = obj1.optString("name");
                    String fronttype = obj1.optString("fronttype");
                    String obj_name = obj1.optString("obj_name");
                    JSONArray _img = obj1.optJSONArray("_img");
                    List<String> mlist = new ArrayList<>();
                    // Image URLs are copied in order into one list, and that same list instance is
                    // given to both the header and its child.
                    for (int p = 0; p < _img.length(); p++) {
                        mlist.add(_img.getString(p));
                    }
                    baseEntity._summary = _summary;
                    baseEntity.is_expand = is_expand;
                    baseEntity.pub_time = pub_time;
                    baseEntity.name = name;
                    baseEntity.fronttype = fronttype;
                    baseEntity.obj_name = obj_name;
                    baseEntity.img = mlist;

                    HotSearchEntity searchEntity = new HotSearchEntity();
                    searchEntity.obj_key = name;
                    searchEntity._img = mlist;
                    // Each of the four sections is read back as a string through optString and
                    // then mapped to its own bean type by fastjson.
                    searchEntity.imp_rel_objects = JSON.parseObject(jsonObjec.optString("imp_rel_objects"), HotSearchEntity.ImpRelObjectsBean.class);
                    searchEntity.time_line = JSON.parseObject(jsonObjec.optString("time_line"), HotSearchEntity.TimeLineBean.class);
                    searchEntity.video = JSON.parseObject(jsonObjec.optString("video"), HotSearchEntity.VideoBean.class);
                    searchEntity.text = JSON.parseObject(jsonObjec.optString("text"), HotSearchEntity.TextBean.class);
                    // The video flag is set only when the video section has at least one object,
                    // so a missing or empty video leaves the header without it.
                    if (searchEntity.video != null && searchEntity.video.objects != null && searchEntity.video.objects.size() > 0) {
                        baseEntity.showVideo = true;
                    }
                    baseEntity.addSubItem(searchEntity);
                    baseList.add(baseEntity);
                }
                // All headers are built before any is added, so a parse failure partway through
                // adds nothing. Index 0 places this batch ahead of the rows already shown.
                fragment.items.addAll(0, baseList);
                for (BaseHotSearchEntity baseEntity : baseList) {
                    // Each header's position is looked up with indexOf after the insert. A header
                    // whose is_expand is false is expanded, and one whose is_expand is true is
                    // collapsed.
                    if (!baseEntity.is_expand)
                        fragment.adapter.expand(fragment.items.indexOf(baseEntity));
                    else
                        fragment.adapter.collapse(fragment.items.indexOf(baseEntity));
                }
                fragment.adapter.notifyDataSetChanged();
            } else if (code == 2) {
                ToastUtils.showToast(fragment.context, "没有更多数据！");
            }
        } catch (Exception e) {
            // Any exception during parsing shows its message as a toast, and the items and adapter
            // are left as they were.
            ToastUtils.showToast(fragment.context, e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The refresh view is checked for null before its animation is finished, both here and in
        // onComplete.
        if (fragment.hotSearchRefresh != null)
            fragment.hotSearchRefresh.finishRefresh();
    }

    @Override
    public void onComplete() {
        if (fragment.hotSearchRefresh != null)
            fragment.hotSearchRefresh.finishRefresh();
    }
}
