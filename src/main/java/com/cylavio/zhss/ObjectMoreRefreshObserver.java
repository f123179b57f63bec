/*
 * Handles the reply to a refresh of ObjectMoreActivity's list. It turns load-more back on, empties
 * activity.items and refills it from "resultObj", mapping each item the same way as the load-more
 * path and keeping only its first image. Codes other than 1 toast the server's "msg", and
 * exceptions and request errors toast their message.
 */
package com.cylavio.zhss;

import com.cylavio.zhss.bean.ObjectContentEntity;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

class ObjectMoreRefreshObserver implements Observer<ResponseBody> {
    final ObjectMoreActivity activity;

    ObjectMoreRefreshObserver(ObjectMoreActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull ResponseBody responseBody) {
        // Each refresh turns load-more back on, which undoes the disable that the load-more
        // observer applies when it gets code 2.
        activity.adapter.setEnableLoadMore(true);
        String str;
        String name;
        String concept;
        String key;
        JSONObject itemObject;
        JSONArray imgArray;
        List imgs;
        ObjectContentEntity itemEntity;
        JSONArray array;
        JSONObject object;
        // Items are cleared before the body is parsed, so after a code-1 reply the list holds only
        // this reply's entries.
        activity.items.clear();

        try {
            str = responseBody.string();
            object = new JSONObject(str);
            // A missing "code" key throws here and is toasted by the catch; the list has already
            // been cleared by then.
            if (object.getInt("code") == 1) {
                array = object.getJSONArray("resultObj");

                for (int i = 0; i < array.length(); i++) {
                    itemObject = array.getJSONObject(i);
                    itemEntity = new ObjectContentEntity();
                    name = itemObject.optString("name");
                    concept = itemObject.optString("concept");
                    key = itemObject.optString("key");
                    // An absent or non-array "_img" yields null, and the item then gets an empty
                    // image list.
                    imgArray = itemObject.optJSONArray("_img");
                    imgs = new ArrayList();
                    // Only index 0 is used, converted by ImageUrlUtil.resourceUrl; any further
                    // images are dropped.
                    if (imgArray != null && imgArray.length() != 0) {
                        String imageUrl = ImageUrlUtil.resourceUrl(imgArray.optString(0));
                        imgs.add(imageUrl);
                    }

                    itemEntity.setName(name);
                    itemEntity.setConcept(concept);
                    itemEntity.setKey(key);
                    itemEntity.set_img(imgs);
                    activity.items.add(itemEntity);
                }

                // The adapter is notified only on success, after all entities have been added.
                activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(activity.context, object.getString("msg"));
            }
        } catch (Exception error) {
            ToastUtils.show(activity.context, error.getMessage());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Load-more is re-enabled on a transport error too, so a failed refresh never leaves
        // paging switched off.
        activity.adapter.setEnableLoadMore(true);
        ToastUtils.show(activity.context, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
