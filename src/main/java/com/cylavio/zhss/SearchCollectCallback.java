/*
 * Turns one page of search results into rows of the activity's list. Each item's item_type string
 * is first mapped to a group number, and the group then picks an adapter view type from fronttype,
 * object count, image count or timeline. Only items that pass those checks are appended to
 * collectList, followed by one notifyDataSetChanged. The page_info cursor is kept on the activity
 * and is reset to empty on failure. Completion and failure both end the spinners and, when
 * clickTime is positive, load a page stamped with the current time in seconds.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.base.BaseObserver;
import com.cylavio.zhss.bean.ImageEntity;
import com.cylavio.zhss.bean.SearchCollectData;
import com.cylavio.zhss.bean.TimeLineDataBean;
import com.cylavio.zhss.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

class SearchCollectCallback extends BaseObserver {
    final SearchCollectActivity activity;
    SearchCollectCallback(SearchCollectActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString returns the nested value as text, which is then parsed into its own
            // object.
            String resultObj = jsonObject.getString("resultObj");
            JSONObject object = new JSONObject(resultObj);
            // page_info is stored before the items are parsed, so it is kept even if the item loop
            // later throws.
            activity.pageInfo = object.getString("page_info");
            JSONArray array = object.getJSONArray("query_result");
            List<SearchCollectData> data = JSON.parseArray(array.toString(), SearchCollectData.class);
            if(data!=null && data.size()>0){
                for(SearchCollectData item : data){

                    String itemType = item.item_type;
                    // An unknown item_type stays at -1, no case below matches it, and that item is
                    // dropped.
                    int finalItemType=  -1;
                    switch (itemType){
                        case "object_image":
                            finalItemType =3;
                            break;
                        case "object_list":
                            finalItemType= 1;
                            break;
                        case "text_message":
                            finalItemType=2;
                            break;
                        case "single_object":
                            finalItemType =0;
                            break;
                        case "timeline":
                            finalItemType=4;
                            break;
                    }

                    // Each group sets item_type_for_adapter, the view type the adapter gets. For
                    // example, an object_list of image objects with 2 entries gets 9, and one with
                    // 5 entries gets 1.
                    switch (finalItemType){
                        case 0:
                            // A single object without a fronttype is dropped. Image and video
                            // objects get 7 and 8, and any other fronttype gets 0.
                            if(!TextUtils.isEmpty(item.fronttype)){
                                switch (item.fronttype){
                                    case "image_object":
                                        item.item_type_for_adapter = 7;
                                        break;
                                    case "video_object":
                                        item.item_type_for_adapter = 8;
                                        break;
                                    default:
                                        item.item_type_for_adapter = 0;
                                        break;
                                }
                                activity.collectList.add(item);
                            }
                            break;
                        case 1:
                            // A list needs a fronttype and at least one object to be added.
                            if(!TextUtils.isEmpty(item.fronttype) && item.objects!=null && item.objects.size()>0 ){
                                switch (item.fronttype){
                                    case "image_object":
                                        // Four or more images get type 1, the same as the default;
                                        // one to three images get 9.
                                        if(item.objects.size()>=4){
                                            item.item_type_for_adapter = 1;
                                        }else{
                                            item.item_type_for_adapter = 9;
                                        }
                                        break;
                                    case "video_object":
                                        if(item.objects.size()>=4){
                                            item.item_type_for_adapter = 1;
                                        }else{
                                            item.item_type_for_adapter = 10;
                                            // Only video lists with fewer than four objects are
                                            // converted to videos by the activity; longer lists
                                            // keep their raw objects.
                                            item.videos = activity.convertToVideos(item.objects);
                                        }
                                        break;
                                    case "article":
                                        // keep at most the first three articles
                                        List tmp = new ArrayList<>();
                                        if(item.objects.size()>3){
                                            tmp.addAll(item.objects.subList(0,3));
                                        }else{
                                            tmp.addAll(item.objects);
                                        }
                                        item.objects.clear();
                                        item.objects.addAll(tmp);
                                        item.item_type_for_adapter = 3;
                                        break;
                                    default:
                                        item.item_type_for_adapter = 1;
                                        break;
                                }
                                activity.collectList.add(item);
                            }
                            break;
                        case 3:
                            // Image groups take type 5 up front, but only groups with at least one
                            // image are added.
                            item.item_type_for_adapter = 5;
                            if(item.image!=null && item.image.size()>0){
                                ImageEntity imageEntity = new ImageEntity();
                                // The image count picks the layout: 1, 2, 3 and 4 images give
                                // types 0, 1, 2 and 3, and five or more give 4.
                                switch (item.image.size()){
                                    case 1:
                                        imageEntity.item_type = 0;
                                        break;
                                    case 2:
                                        imageEntity.item_type = 1;
                                        break;
                                    case 4:
                                        imageEntity.item_type = 3;
                                        break;
                                    case 3:
                                        imageEntity.item_type = 2;
                                        break;
                                    default:
                                        imageEntity.item_type = 4;
                                        break;
                                }
                                imageEntity.urls = item.image;
                                item.imageEntities.add(imageEntity);
                                activity.collectList.add(item);
                            }
                            break;
                        case 2:
                            item.item_type_for_adapter = 2;
                            activity.collectList.add(item);
                            break;
                        case 4:
                            List<TimeLineDataBean> result = new ArrayList<>();
                            if(item.timeline_data!=null && item.timeline_data.size()>0){
                                for(TimeLineDataBean timeLineDataBean : item.timeline_data){
                                    TimeLineDataBean timeLineDataBean1 = new TimeLineDataBean();
                                    timeLineDataBean1.ts = timeLineDataBean.ts;
                                    timeLineDataBean1.location_objects = timeLineDataBean.location_objects;
                                    timeLineDataBean1.related_objects = timeLineDataBean.related_objects;
                                    List sentencesBeans = new ArrayList<>();
                                    // Each timeline entry is copied with only its first sentence;
                                    // the source entry's own sentences list is not changed.
                                    sentencesBeans.add(timeLineDataBean.sentences.get(0));
                                    timeLineDataBean1.sentences = sentencesBeans;
                                    result.add(timeLineDataBean1);
                                }
                                // Timelines with no entries are dropped; the others get type 6,
                                // and their trimmed copies replace timeline_data.
                                item.item_type_for_adapter = 6;
                                item.timeline_data.clear();
                                item.timeline_data = result;
                                activity.collectList.add(item);
                            }
                            break;
                    }

                }
                // The adapter is told once per page, after all items are appended; an empty page
                // skips the redraw.
                activity.collectAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            // A parse error ends the page here. Items already appended stay in collectList, but
            // the adapter is not notified.
            LogUtils.log("lihua","异常："+e.toString());
        }
    }

    @Override
    public void onCompleted() {
        // Both spinners are stopped, whichever one started the request.
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishLoadMore();
            activity.refreshLayout.finishRefresh();
        }
        // With clickTime set, another page is requested at the current time in seconds. The flag
        // passed is true here and false after a failure.
        if (activity.clickTime > 0) {
            int now = (int) (System.currentTimeMillis() / 1000);
            activity.loadPage(now, true);
        }
    }

    @Override
    public void onSubscribed(Disposable disposable) {
    }

    @Override
    public void onFailure(Throwable e) {
        activity.pageInfo = "";
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishLoadMore();
            activity.refreshLayout.finishRefresh();
        }
        if (activity.clickTime > 0) {
            int now = (int) (System.currentTimeMillis() / 1000);
            activity.loadPage(now, false);
        }
    }
}
