/*
 * One object in a search result, with names, info, a source key, a summary, and image, audio and
 * video lists. getItemType returns item_type; _img starts empty, while the audio and video lists
 * start null.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchObjectData implements MultiItemEntity {
    public int item_type;
    public String cname;
    public String fronttype;
    public String name;
    public String aka;
    public String info;

    public String source_key;

    public List<String> _img = new ArrayList<>();

    public String obj_name;

    public String _summary;

    public List<String> _audio;

    public List<String> _video;

    @Override
    public int getItemType() {
        return item_type;
    }
}
