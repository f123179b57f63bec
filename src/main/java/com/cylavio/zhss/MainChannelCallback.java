/*
 * Turns the main-channel server response into MainChannelTextEntity rows, puts them at the top of
 * the fragment's channelList, then calls insertAdEntity on the fragment. A mode 2 or 3 response
 * holds groups of plain objects, and each group becomes one item_type 1 row of TextEntity records.
 * A mode 1 response holds arrays of typed blocks, and each block becomes one item_type 0 row whose
 * lists are filled according to its fronttype. The fragment helpers parseTextEntity,
 * parseImageEntity and assignImageItemType build the individual records. Parse errors show the
 * exception message as a toast, and both failure and completion stop the fragment's swipe-refresh
 * indicator.
 */
package com.cylavio.zhss;

import android.content.Context;

import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.FeactionEntity;
import com.cylavio.zhss.bean.ImageObjectEntity;
import com.cylavio.zhss.bean.MainChannelTextEntity;
import com.cylavio.zhss.bean.OtherObjectContentEntity;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Observer tied to one MainChannelFragment; it writes directly into that fragment's channelList
 * and srl fields.
 */
class MainChannelCallback extends BaseObserver {

    final MainChannelFragment fragment;

    MainChannelCallback(MainChannelFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // Any code other than 1 returns before insertAdEntity, so the list is not touched at
            // all.
            if (object.getInt("code") != 1) {
                return;
            }
            JSONObject resultObj = object.getJSONObject("resultObj");
            // A mode other than 1, 2 or 3 adds no rows but still reaches insertAdEntity below.
            switch (resultObj.getInt("mode")) {
                case 2:
                case 3: {
                    JSONArray dataItems = resultObj.getJSONArray("data");
                    // Each group is inserted at index 0 as soon as it is built, so groups appear
                    // in reverse response order: data [A, B] leaves channelList starting [B, A,
                    // ...].
                    for (int i = 0; i < dataItems.length(); i++) {
                        JSONObject object1 = dataItems.getJSONObject(i);
                        JSONArray contentItems = object1.getJSONArray("content");
                        MainChannelTextEntity textEntity = new MainChannelTextEntity();
                        List<TextEntity> textList = new ArrayList<>();
                        for (int j = 0; j < contentItems.length(); j++) {
                            JSONObject item = contentItems.getJSONObject(j);
                            TextEntity entity = new TextEntity();
                            // optString returns an empty string for an absent key, so missing text
                            // fields become "" and never null.
                            String name = item.optString("obj_name");
                            String concept = item.optString("c_name");
                            String key = item.optString("_info");
                            String summary = item.optString("summary");
                            String obj_name = item.optString("name");

                            // optJSONArray returns null when the key is absent or is not an array;
                            // the loop conditions check for null, so missing media give empty
                            // lists.
                            JSONArray imgArrays = item.optJSONArray("_img");
                            JSONArray videoArrays = item.optJSONArray("_video");
                            JSONArray audioArrays = item.optJSONArray("_audio");
                            List<String> imgList = new ArrayList<>();

                            for (int imgCp = 0; imgArrays != null && imgCp < imgArrays.length(); imgCp++) {
                                imgList.add(ImageUrlUtil.resourceUrl(imgArrays.getString(imgCp)));
                            }

                            List<String> videoList = new ArrayList<>();
                            for (int videoCp = 0; videoArrays != null && videoCp < videoArrays.length(); videoCp++) {
                                videoList.add(ImageUrlUtil.resourceUrl(videoArrays.getString(videoCp)));
                            }

                            List<String> audioList = new ArrayList<>();
                            for (int audioCp = 0; audioArrays != null && audioCp < audioArrays.length(); audioCp++) {
                                audioList.add(ImageUrlUtil.resourceUrl(audioArrays.getString(audioCp)));
                            }

                            entity.setName(name);
                            entity.setC_name(concept);
                            // setKey receives the JSON "name" value (held in obj_name) and setInfo
                            // receives the "_info" value (held in key).
                            entity.setKey(obj_name);
                            entity.setInfo(key);
                            entity.setSummary(summary);
                            entity.setImgs(imgList);
                            entity.setViedos(videoList);
                            entity.setAudios(audioList);

                            textList.add(entity);
                        }

                        // item_type 1 separates these group rows from the item_type 0 rows built
                        // for mode 1.
                        textEntity.setItem_type(1);
                        textEntity.setTextEntities(textList);
                        fragment.channelList.add(0, textEntity);
                    }
                    break;
                }
                case 1: {
                    // In mode 1, data is an array of arrays, and every element of every inner
                    // array becomes one row.
                    JSONArray items = resultObj.getJSONArray("data");
                    List<MainChannelTextEntity> textEntities = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONArray contents = items.getJSONArray(i);
                        List<MainChannelTextEntity> entityItems = new ArrayList<>();
                        for (int j = 0; j < contents.length(); j++) {
                            JSONObject item = contents.getJSONObject(j);
                            // getString and getJSONArray throw if fronttype, message or content is
                            // missing. The throw abandons the whole response and goes to the catch
                            // block.
                            String fronttype = item.getString("fronttype");
                            String message = item.getString("message");
                            JSONArray contentList = item.getJSONArray("content");
                            List<TextEntity> entities = new ArrayList<>();
                            List<OtherObjectContentEntity> categoryEntities = new ArrayList<>();
                            List<ImageObjectEntity> categoryVideoEntities = new ArrayList<>();
                            List<ImageObjectEntity> categoryAudioEntities = new ArrayList<>();
                            List<ImageObjectEntity> categoryImageEntities = new ArrayList<>();
                            List<String> imgList = new ArrayList<>();
                            List<String> videoList = new ArrayList<>();
                            List<String> audioList = new ArrayList<>();
                            List<TextEntity> shortTextEntities = new ArrayList<>();
                            List<TextEntity> articleEntities = new ArrayList<>();
                            // Each block gets fresh lists. Only the lists that match its fronttype
                            // are filled, and the rest are passed on empty.
                            List<FeactionEntity> feactionEntities = new ArrayList<>();

                            JSONArray feactions = null;

                            // A JSON null value reads back as JSONObject.NULL, whose text is
                            // "null", so it leaves feactions null. An absent key makes get throw
                            // instead.
                            if (!item.get("feaction").toString().equals("null")) {
                                feactions = item.getJSONArray("feaction");
                            }

                            //第一条为 object 类型时按文本解析
                            if (j == 0 && "object".equals(fronttype)) {
                                for (int contentChild = 0; contentChild < contentList.length(); contentChild++) {
                                    JSONObject textEntityObj = contentList.getJSONObject(contentChild);
                                    entities.add(fragment.parseTextEntity(textEntityObj));
                                }
                            } else {
                                // A fronttype that matches no case leaves every content list
                                // empty, but the row is still built with its message and
                                // feactions.
                                switch (fronttype) {
                                    case "object": {
                                        for (int contentChild = 0; contentChild < contentList.length(); contentChild++) {

                                            JSONObject categoryEntityObj = contentList.getJSONObject(contentChild);
                                            OtherObjectContentEntity categoryEntity = new OtherObjectContentEntity();

                                            // As in mode 2/3, obj_name goes to setName, c_name to
                                            // setConcept, "name" to setKey and "_info" to setInfo.
                                            String obj_name = categoryEntityObj.optString("obj_name");
                                            String c_name = categoryEntityObj.optString("c_name");
                                            String name = categoryEntityObj.optString("name");
                                            String info = categoryEntityObj.optString("_info");
                                            String summary = categoryEntityObj.optString("summary");
                                            JSONArray imgs = categoryEntityObj.optJSONArray("_img");
                                            List<String> tempImg = new ArrayList<>();
                                            for (int tempCp = 0; imgs != null && tempCp < imgs.length(); tempCp++) {
                                                String img = ImageUrlUtil.resourceUrl(imgs.getString(tempCp));
                                                tempImg.add(img);
                                            }
                                            categoryEntity.setName(obj_name);
                                            categoryEntity.setConcept(c_name);
                                            categoryEntity.setKey(name);
                                            categoryEntity.setInfo(info);
                                            categoryEntity.setSummary(summary);
                                            categoryEntity.setImgs(tempImg);

                                            // item_type is 0 when at least one image URL was
                                            // collected and 1 otherwise. For example, an absent
                                            // _img gives an empty tempImg and so item_type 1.
                                            if (tempImg.size() > 0) {
                                                categoryEntity.setItem_type(0);
                                            } else {
                                                categoryEntity.setItem_type(1);
                                            }

                                            categoryEntities.add(categoryEntity);
                                        }
                                        break;
                                    }
                                    case "shorttext":
                                    case "article": {
                                        // shorttext and article share one parsing loop. The inner
                                        // switch on the same fronttype only chooses the target
                                        // list.
                                        for (int contentChild = 0; contentChild < contentList.length(); contentChild++) {
                                            JSONObject textEntityObj = contentList.getJSONObject(contentChild);
                                            TextEntity textEntity = fragment.parseTextEntity(textEntityObj);
                                            switch (fronttype) {
                                                case "shorttext": {
                                                    shortTextEntities.add(textEntity);
                                                    break;
                                                }
                                                case "article": {
                                                    articleEntities.add(textEntity);
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    case "audio_object":
                                    case "video_object":
                                    case "image_object": {
                                        for (int contentChild = 0; contentChild < contentList.length(); contentChild++) {
                                            JSONObject categoryEntityObj = contentList.getJSONObject(contentChild);
                                            // If parseImageEntity returns a different type, the
                                            // cast throws ClassCastException, and the catch below
                                            // handles it.
                                            ImageObjectEntity imageObjectEntity = (ImageObjectEntity) fragment.parseImageEntity(categoryEntityObj);
                                            switch (fronttype) {
                                                case "video_object": {
                                                    categoryVideoEntities.add(imageObjectEntity);
                                                    break;
                                                }
                                                case "image_object": {
                                                    // Only image objects go through assignImageItemType;
                                                    // video and audio objects are stored as parsed.
                                                    fragment.assignImageItemType(imageObjectEntity);
                                                    categoryImageEntities.add(imageObjectEntity);
                                                    break;
                                                }
                                                case "audio_object": {
                                                    categoryAudioEntities.add(imageObjectEntity);
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    case "image": {
                                        for (int contentChild = 0; contentChild < contentList.length(); contentChild++) {
                                            // Image strings are stored as given, while the video
                                            // and audio cases below pass each URL through
                                            // ImageUrlUtil.resourceUrl.
                                            imgList.add(contentList.getString(contentChild));
                                        }
                                        break;
                                    }
                                    case "video": {
                                        for (int contentChild = 0; contentChild < contentList.length(); contentChild++) {
                                            String url = contentList.getString(contentChild);
                                            videoList.add(ImageUrlUtil.resourceUrl(url));
                                        }
                                        break;
                                    }
                                    case "audio": {
                                        for (int contentChild = 0; contentChild < contentList.length(); contentChild++) {
                                            String url = contentList.getString(contentChild);
                                            audioList.add(ImageUrlUtil.resourceUrl(url));
                                        }
                                        break;
                                    }
                                }
                            }

                            if (feactions != null) {
                                // Every feaction needs both search_text and suggestion; getString
                                // throws on either missing key, which ends the whole parse.
                                for (int k = 0; k < feactions.length(); k++) {
                                    JSONObject feaction = feactions.getJSONObject(k);
                                    FeactionEntity feactionEntity = new FeactionEntity();
                                    String search_text = feaction.getString("search_text");
                                    String suggestion = feaction.getString("suggestion");
                                    feactionEntity.setSearch_text(search_text);
                                    feactionEntity.setSuggestion(suggestion);
                                    feactionEntities.add(feactionEntity);
                                }
                            }

                            MainChannelTextEntity entity = new MainChannelTextEntity();
                            // setTextEntities is only non-empty for the first block of an inner
                            // array when that block's fronttype is object.
                            entity.setItem_type(0);
                            entity.setMessage(message);
                            entity.setTextEntities(entities);
                            entity.setOtherObjectEntities(categoryEntities);
                            entity.setImg(imgList);
                            entity.setVideo(videoList);
                            entity.setAudio(audioList);

                            entity.setFeactionEntities(feactionEntities);

                            entity.setAudioObjectEntities(categoryAudioEntities);
                            entity.setImageObjectEntities(categoryImageEntities);
                            entity.setVideoObjectEntities(categoryVideoEntities);
                            entity.setShortTextEntities(shortTextEntities);
                            entity.setArticleEntities(articleEntities);

                            entityItems.add(entity);
                        }
                        textEntities.addAll(entityItems);
                    }
                    // addAll at index 0 places the whole batch above the existing rows and keeps
                    // its internal order.
                    fragment.channelList.addAll(0, textEntities);
                    break;
                }
            }

            // Runs after mode 1, mode 2/3 and unknown modes alike, once the new rows are in place.
            fragment.insertAdEntity();
        } catch (Exception e) {
            // In mode 2/3, groups inserted before the failure stay in channelList. Mode 1 adds
            // nothing on failure.
            ToastUtils.showMessage(fragment.context, e.getMessage());
        }
    }

    /**
     * Subscription is not kept, so this callback never disposes the request itself.
     */
    @Override
    public void onSubscribed(Disposable subscription) {

    }

    @Override
    public void onFailure(@NonNull Throwable e) {
        // srl is checked for null because the refresh layout may not exist when the callback
        // arrives.
        if (fragment.srl != null) {
            fragment.srl.setRefreshing(false);
        }
    }

    @Override
    public void onCompleted() {
        // Completion also stops the refresh indicator, so the spinner stops after success or
        // failure.
        if (fragment.srl != null) {
            fragment.srl.setRefreshing(false);
        }
    }

}
