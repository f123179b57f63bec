/*
 * Observes the response to a load-more request on the object list. It reads the body as JSON and,
 * by the code field, either turns each result into an ObjectContentEntity appended to the
 * activity's items, marks the list as finished, or shows the server message. A failed request
 * steps the activity's page number back so the same page is fetched on retry.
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

class ObjectMoreLoadMoreObserver implements Observer<ResponseBody> {
    final ObjectMoreActivity activity;

    ObjectMoreLoadMoreObserver(ObjectMoreActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull ResponseBody responseBody) {
        // Called before parsing, so the adapter leaves its loading state whatever the body holds.
        activity.adapter.loadMoreComplete();
        String str;
        int code;
        try {
            // The body can only be read once, so its text is kept in str.
            str = responseBody.string();
            JSONObject object = new JSONObject(str);
            code = object.getInt("code");
            if (code == 1) {
                // Code 1 means a page of results; a missing resultObj array throws and is shown as
                // a toast.
                JSONArray array = object.getJSONArray("resultObj");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject itemObject = array.getJSONObject(i);
                    ObjectContentEntity itemEntity = new ObjectContentEntity();
                    String name = itemObject.optString("name");
                    String concept = itemObject.optString("concept");
                    String key = itemObject.optString("key");
                    JSONArray imgArray = itemObject.optJSONArray("_img");
                    List<String> imgs = new ArrayList();
                    // Only the first image is kept; an item with no or an empty _img gets an empty
                    // list rather than null.
                    if (imgArray != null && imgArray.length() != 0) {
                        String imageUrl = ImageUrlUtil.resourceUrl(imgArray.optString(0));
                        imgs.add(imageUrl);
                    }

                    itemEntity.setName(name);
                    itemEntity.setConcept(concept);
                    itemEntity.setKey(key);
                    itemEntity.set_img(imgs);
                    // Items are appended, so earlier pages stay in place.
                    activity.items.add(itemEntity);
                }

                activity.adapter.notifyDataSetChanged();
            } else if (code == 2) {
                // Code 2 means no more pages: the adapter shows its end state and load-more is
                // turned off so no further requests start.
                activity.adapter.loadMoreEnd();
                activity.adapter.setEnableLoadMore(false);
            } else {
                // Any other code shows the server's msg; if msg is absent getString throws and the
                // catch shows that error instead.
                ToastUtils.show(activity.context, object.getString("msg"));
            }
        } catch (Exception error) {
            ToastUtils.show(activity.context, error.getMessage());
        }

    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The page is asked for again on retry.
        activity.pageNum--;
        activity.adapter.loadMoreFail();
        ToastUtils.show(activity.context, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
