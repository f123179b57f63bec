/*
 * Grid list item whose public itemType field is returned as its adapter view type.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GridTestBean implements MultiItemEntity {

    public int id;
    public String name;
    public int itemType;


    @Override
    public int getItemType() {
        return itemType;
    }
}
