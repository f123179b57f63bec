/*
 * Holds one answer entry for a multi-type list. It carries paging info, a list of FeactionEntity,
 * an untyped data payload tagged by a type string, a query name, an order and a time. The list
 * adapter picks the row layout from getItemType, which returns whatever setItem_type last stored.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class AnswerEntity implements MultiItemEntity{
    private  PageInfoEntity pageInfoEntity;
    /**
     * Starts as an empty list, so reading it never returns null unless setFeactionEntities is
     * passed null.
     */
    private List<FeactionEntity> feactionEntities = new ArrayList<>();
    /**
     * Declared as Object, so callers must use type to know what to cast it to.
     */
    private Object data;
    private String type;
    /**
     * Written only by setItem_type and read only through getItemType. A new instance reports type
     * 0 until it is set.
     */
    private int item_type;

    private String  query_name;
    private String order ;
    /**
     * Boxed Long, so it stays null until setTime is called; unboxing it before then throws.
     */
    private Long time;



    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }


    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getQuery_name() {
        return query_name;
    }

    public void setQuery_name(String query_name) {
        this.query_name = query_name;
    }

    public PageInfoEntity getPageInfoEntity() {
        return pageInfoEntity;
    }

    public void setPageInfoEntity(PageInfoEntity pageInfoEntity) {
        this.pageInfoEntity = pageInfoEntity;
    }

    public List<FeactionEntity> getFeactionEntities() {
        return feactionEntities;
    }

    public void setFeactionEntities(List<FeactionEntity> feactionEntities) {
        this.feactionEntities = feactionEntities;
    }

    @Override
    public int getItemType() {
        return item_type;
    }
}
