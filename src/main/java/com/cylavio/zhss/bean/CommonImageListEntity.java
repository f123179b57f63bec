/*
 * Wraps a list of CommonImageEntity so that the whole list appears as a single row of a multi-type
 * list.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * @Description 图片列表
 */

public class CommonImageListEntity implements MultiItemEntity{
    /**
     * Set through setItemType and returned by getItemType. It stays 0 until set, so an unset row
     * uses type 0.
     */
    private int itemType;
    /**
     * Starts as null; there is no default empty list here.
     */
    private List<CommonImageEntity> imageObjects;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<CommonImageEntity> getImageObjects() {
        return imageObjects;
    }

    public void setImageObjects(List<CommonImageEntity> imageObjects) {
        this.imageObjects = imageObjects;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
