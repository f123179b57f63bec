/*
 * Builds the smart-suggestion list for SearchActivity from a search reply. The reply's
 * related_object array becomes one entry of item type 3 that holds every related object. Each
 * associated_items element becomes an entry of type 0, 1 or 2 according to its item_type string.
 * All entries are appended to activity.smartList, and the adapter is then refreshed with the
 * current keyword. Messages that reference a resource are fetched by a separate request whose
 * result SmartObserver delivers later, and the load-more animation ends on both success and error.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.api.ResourceClient;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchSuggestCallback extends BaseObserver {
    final SearchActivity activity;

    SearchSuggestCallback(SearchActivity activity, Context con) {
        super(con);
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(String value) {
        try {
            // When srlSmart is null nothing is parsed and the list is left unchanged. Otherwise
            // the load-more animation is finished first, before any parsing step can throw.
            if (activity.srlSmart != null) {
                activity.srlSmart.finishLoadMore();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                // Only code 1 is handled; any other code leaves smartList unchanged and skips the
                // adapter refresh.
                if (code == 1) {
                    JSONObject jsonObjec = jsonObject.getJSONObject("resultObj");
                    // The reply's number becomes the activity's count, and optInt gives 0 when it
                    // is absent.
                    activity.count = jsonObjec.optInt("number");
                    // related_object is required, since getJSONArray throws when it is missing and
                    // the catch below reports it. associated_items is optional and stays null when
                    // absent.
                    JSONArray related_object = jsonObjec.getJSONArray("related_object");
                    JSONArray associated_items = null;
                    if (jsonObjec.has("associated_items")) {
                        associated_items = jsonObjec.getJSONArray("associated_items");
                    }
                    // All related objects go into one type-3 entry rather than one entry each, so
                    // two related objects still add a single row.
                    if (related_object != null && related_object.length() != 0) {
                        SmartEntity smartEntity1 = new SmartEntity();
                        // Each related object becomes a child carrying cname, name, key and
                        // message, plus an optional first-image URL and an optional list of
                        // related searches.
                        List<SmartEntity> relatedObjectList = new ArrayList<>();
                        for (int o = 0; o < related_object.length(); o++) {
                            JSONObject jsonObjec1 = related_object.getJSONObject(o);
                            SmartEntity smartEntity = new SmartEntity();
                            String cname = jsonObjec1.optString("cname");
                            String name = jsonObjec1.optString("name");
                            String message = jsonObjec1.optString("message");
                            String key = jsonObjec1.optString("key");
                            JSONArray image = jsonObjec1.optJSONArray("image");
                            // Only the first image is used, turned into a full URL by
                            // ImageUrlUtil.
                            if (image != null && image.length() != 0) {
                                smartEntity.setImage(ImageUrlUtil.resourceUrl(image.getString(0)));
                            }
                            JSONArray related_search = jsonObjec1.optJSONArray("related_search");
                            if (related_search != null && related_search.length() != 0) {
                                List<String> relatedSearchList = new ArrayList<>();
                                for (int r = 0; r < related_search.length(); r++) {
                                    // Each element is cast to String, so a non-string entry throws
                                    // and the catch shows its message.
                                    relatedSearchList.add((String) related_search.get(r));
                                }
                                smartEntity.setRelatedSearchList(relatedSearchList);
                            }
                            smartEntity.setCname(cname);
                            smartEntity.setName(name);
                            smartEntity.setKey(key);
                            smartEntity.setMessage(message);
                            relatedObjectList.add(smartEntity);
                        }
                        smartEntity1.setRelatedObjectList(relatedObjectList);
                        // Item type 3 tags this entry as the related-objects group.
                        smartEntity1.setItem_type(3);
                        // The group is appended before any associated item, so it comes ahead of
                        // them in smartList.
                        activity.smartList.add(smartEntity1);
                    }
                    if (associated_items != null && associated_items.length() != 0) {

                        for (int i = 0; i < associated_items.length(); i++) {
                            JSONObject obj = associated_items.getJSONObject(i);
                            String item_type = obj.optString("item_type");
                            // type stays -1 for an unknown item_type, and the second switch has no
                            // case for -1, so such an element adds nothing.
                            int type = -1;
                            // 单对象
                            final String SINGLE_OBJECT = "single_object";
                            // 多对象
                            final String MULTIPLE_OBJECT = "multiple_object";
                            // 单概念
                            final String SINGLE_CONCEPT = "single_concept";
                            // optString never returns null, so switching on the string cannot
                            // throw here; a missing item_type matches no case.
                            switch (item_type) {
                                case SINGLE_OBJECT:
                                    type = 0;
                                    break;
                                case MULTIPLE_OBJECT:
                                    type = 1;
                                    break;
                                case SINGLE_CONCEPT:
                                    type = 2;
                                    break;
                            }
                            // Each case builds one top-level entry whose item type equals the case
                            // number, with its children in a list that stays empty when objects is
                            // empty.
                            switch (type) {
                                case 0:
                                    SmartEntity singleObjectEntity = new SmartEntity();
                                    // objects is required here and in the other two cases: a
                                    // missing array throws, which stops processing of the
                                    // remaining elements and skips the adapter refresh.
                                    JSONArray objects = obj.getJSONArray("objects");
                                    // The element's text is copied onto every child of a
                                    // single_object entry rather than onto the entry itself.
                                    String objText = obj.optString("text");
                                    List<SmartEntity> singleObjectList = new ArrayList<>();
                                    if (objects.length() > 0) {
                                        for (int j = 0; j < objects.length(); j++) {
                                            SmartEntity smartEntity = new SmartEntity();
                                            JSONObject jsonOb = objects.getJSONObject(j);
                                            String cname = jsonOb.optString("cname");
                                            String message = jsonOb.optString("message");
                                            // An empty message leaves the child's message unset.
                                            if (message.length() != 0) {
                                                // Both characters must appear, in either order; a
                                                // message with only one of them is stored as plain
                                                // text.
                                                if (message.contains("<") && message.contains(">")) {
                                                    // the message is a reference; its text is loaded separately
                                                    String[] parts = message.split(">");
                                                    // The part after the first ">" is the resource id,
                                                    // for example "<r>abc" gives "abc". The message
                                                    // arrives asynchronously through SmartObserver,
                                                    // possibly after the adapter refresh below. A
                                                    // message with nothing after its ">" loads nothing.
                                                    if (parts.length > 1) {
                                                        // One request is made per reference message,
                                                        // subscribed on the io scheduler and observed on the
                                                        // main thread. SmartObserver is given this callback
                                                        // and the child being built.
                                                        ResourceClient.createService(ApiService.class).getResourceText(parts[1]).subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SmartObserver(this, smartEntity));
                                                    }
                                                } else {
                                                    smartEntity.setMessage(message);
                                                }
                                            }

                                            String key = jsonOb.optString("key");
                                            JSONArray jsonArray = jsonOb.optJSONArray("image");
                                            // An absent "image" array leaves the image unset.
                                            if (jsonArray != null && jsonArray.length() != 0) {
                                                smartEntity.setImage(ImageUrlUtil.resourceUrl(jsonArray.getString(0)));
                                            }
                                            smartEntity.setText(objText);
                                            smartEntity.setCname(cname);
                                            smartEntity.setKey(key);
                                            singleObjectList.add(smartEntity);
                                        }
                                    }
                                    // The entry is added even when objects was empty, giving a
                                    // group with no children.
                                    singleObjectEntity.setItem_type(0);
                                    singleObjectEntity.setSingleObjectList(singleObjectList);
                                    activity.smartList.add(singleObjectEntity);
                                    break;
                                case 1:
                                    SmartEntity multipleObjectEntity = new SmartEntity();
                                    // A multiple_object entry keeps its own cname, text and total.
                                    // total is taken from the reply rather than counted from
                                    // objects, and optInt gives 0 when it is absent.
                                    String mcname = obj.optString("cname");
                                    String mtext = obj.optString("text");
                                    int total = obj.optInt("total");
                                    JSONArray mObjects = obj.getJSONArray("objects");
                                    List<SmartEntity> multipleObjectList = new ArrayList<>();
                                    if (mObjects.length() > 0) {
                                        for (int m = 0; m < mObjects.length(); m++) {
                                            SmartEntity smartEntity = new SmartEntity();
                                            JSONObject jsonOb = mObjects.getJSONObject(m);
                                            String cname = jsonOb.optString("cname");
                                            // Unlike single_object children, each child here
                                            // carries its own text.
                                            String text = jsonOb.optString("text");
                                            JSONArray jsonArray = jsonOb.optJSONArray("image");
                                            if (jsonArray != null && jsonArray.length() != 0) {
                                                smartEntity.setImage(ImageUrlUtil.resourceUrl(jsonArray.getString(0)));
                                            }
                                            String key = jsonOb.optString("key");
                                            smartEntity.setCname(cname);
                                            smartEntity.setText(text);
                                            smartEntity.setKey(key);
                                            multipleObjectList.add(smartEntity);
                                        }
                                    }
                                    multipleObjectEntity.setCname(mcname);
                                    multipleObjectEntity.setText(mtext);
                                    multipleObjectEntity.setTotal(total);
                                    multipleObjectEntity.setMultipleObjectList(multipleObjectList);
                                    multipleObjectEntity.setItem_type(1);
                                    activity.smartList.add(multipleObjectEntity);
                                    break;
                                case 2:
                                    SmartEntity singleConceptEntity = new SmartEntity();
                                    // scname holds the element's text key, and it becomes the
                                    // entry's text, not its cname.
                                    String scname = obj.optString("text");
                                    String smessage = obj.optString("message");
                                    JSONArray sObjects = obj.getJSONArray("objects");
                                    List<SmartEntity> singleConceptList = new ArrayList<>();
                                    if (sObjects.length() > 0) {
                                        for (int s = 0; s < sObjects.length(); s++) {
                                            SmartEntity smartEntity = new SmartEntity();
                                            JSONObject jsonOb = sObjects.getJSONObject(s);
                                            String cname = jsonOb.optString("cname");
                                            // Concept children keep name as well as cname and key,
                                            // but no text or message.
                                            String name = jsonOb.optString("name");
                                            String key = jsonOb.optString("key");
                                            JSONArray jsonArray = jsonOb.optJSONArray("image");
                                            if (jsonArray != null && jsonArray.length() != 0) {
                                                smartEntity.setImage(ImageUrlUtil.resourceUrl(jsonArray.getString(0)));
                                            }
                                            smartEntity.setCname(cname);
                                            smartEntity.setName(name);
                                            smartEntity.setKey(key);
                                            singleConceptList.add(smartEntity);
                                        }
                                    }
                                    singleConceptEntity.setText(scname);
                                    singleConceptEntity.setMessage(smessage);
                                    singleConceptEntity.setSingleConceptList(singleConceptList);
                                    singleConceptEntity.setItem_type(2);
                                    activity.smartList.add(singleConceptEntity);
                                    break;
                            }
                        }
                    }
                    // The current keyword is set on the adapter before the refresh. New entries
                    // were appended, so entries from earlier loads stay ahead of them.
                    activity.smartAdapter.setKeyword(activity.keyword);
                    activity.smartAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing required key or a bad cast, shows its message as a
            // toast. Entries already appended before the failure remain in smartList, but the
            // adapter is not notified.
            ToastUtils.showToast(activity.context, e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {

        // On error only the load-more animation is stopped; smartList and the adapter are left as
        // they were.
        if (activity.srlSmart != null)
            activity.srlSmart.finishLoadMore();
    }

    @Override
    public void onComplete() {

    }
}
