/*
 * A list item wrapping TextEntity rows with a total, an insert position and an itemType returned
 * as the view type.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StructureDefaultBean implements MultiItemEntity {

    public List<TextEntity> list;
    public int itemType;
    public int total;
    public int insertPosition;

    @Override
    public int getItemType() {
        return itemType;
    }
}
