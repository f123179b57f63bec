/*
 * Serves as one node of a smart search result for a multi-type list. A node can carry an object or
 * concept (cname, name, image, key), and a message or text with a total. It also holds related
 * search strings and lists of child SmartEntity nodes, grouped as single objects, single concepts,
 * multiple objects and related objects, so results form a tree of one type. The view type comes
 * from item_type through getItemType.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SmartEntity implements MultiItemEntity {
    /**
     * Read only through getItemType, so it must be set before the node reaches an adapter, or its
     * view type stays at the default 0.
     */
    private int item_type;

    private String cname;
    private String name;
    private String image;
    private String key;

    private String message;
    private String text;
    private int total;

    private List<String> relatedSearchList;
    /**
     * The child lists start null and are filled only by their setters, so a reader must check for
     * null before iterating.
     */
    private List<SmartEntity> singleObjectList;
    private List<SmartEntity> singleConceptList;
    private List<SmartEntity> multipleObjectList;
    private List<SmartEntity> relatedObjectList;


    public String getCname() {
        return cname;
    }

    public String getImage() {
        return image;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public List<SmartEntity> getMultipleObjectList() {
        return multipleObjectList;
    }

    public String getName() {
        return name;
    }

    public List<SmartEntity> getRelatedObjectList() {
        return relatedObjectList;
    }

    public List<String> getRelatedSearchList() {
        return relatedSearchList;
    }

    public List<SmartEntity> getSingleConceptList() {
        return singleConceptList;
    }

    public List<SmartEntity> getSingleObjectList() {
        return singleObjectList;
    }

    public String getText() {
        return text;
    }

    public int getTotal() {
        return total;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMultipleObjectList(List<SmartEntity> multipleObjectList) {
        this.multipleObjectList = multipleObjectList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelatedObjectList(List<SmartEntity> relatedObjectList) {
        this.relatedObjectList = relatedObjectList;
    }

    public void setRelatedSearchList(List<String> relatedSearchList) {
        this.relatedSearchList = relatedSearchList;
    }

    public void setSingleConceptList(List<SmartEntity> singleConceptList) {
        this.singleConceptList = singleConceptList;
    }

    public void setSingleObjectList(List<SmartEntity> singleObjectList) {
        this.singleObjectList = singleObjectList;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getItemType() {
        return item_type;
    }
}
