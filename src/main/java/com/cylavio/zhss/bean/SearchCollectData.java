/*
 * Gathers in one list item the fields for text, tags, related searches, objects, timeline, images
 * and videos. getItemType returns item_type_for_adapter, which is kept apart from the item_type
 * string, so the view type is set independently of the result's own type.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchCollectData implements MultiItemEntity {

    public int item_type_for_adapter;

    public String item_type;
    public String fronttype;
    public String title;
    public String query_text;
    public String message;
    public String structure_query;
    public List<String> tags = new ArrayList<>();
    public List<RelatedSearch> related_search = new ArrayList<>();
    public List<SearchObjectData> objects = new ArrayList<>();
    public List<TimeLineDataBean> timeline_data;
    public List<String> image;
    public List<VideoDataBean> videos;
    public List<ImageEntity> imageEntities = new ArrayList<>();


    @Override
    public int getItemType() {
        return item_type_for_adapter;
    }
}
