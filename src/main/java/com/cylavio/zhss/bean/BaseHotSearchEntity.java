/*
 * Expandable hot-search row whose children are HotSearchEntity items. It carries display fields
 * such as front type, publish time, images, names and summary.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BaseHotSearchEntity extends AbstractExpandableItem<HotSearchEntity> implements MultiItemEntity {

    public String fronttype;
    public String pub_time;
    public boolean is_expand;

    public List<String> img;
    public String name;
    public String obj_name;
    public String _summary;

    public boolean showVideo;

    /**
     * Always 0, so the expandable adapter treats every instance as a top-level row. getItemType
     * below is also fixed at 0.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
