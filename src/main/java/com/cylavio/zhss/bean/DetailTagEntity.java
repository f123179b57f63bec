/*
 * Holds one piece of detail text: the info string, an object property string and a flag marking a
 * related tag.
 */
package com.cylavio.zhss.bean;

/**
 * @Description 详情显示 说明等文字消息
 */

public class DetailTagEntity {
    private String info;
    private String objectPropertyString;
    /**
     * Read with isRelatedTag and written with setRelatedTag. It defaults to false.
     */
    private boolean isRelatedTag;

    public boolean isRelatedTag() {
        return isRelatedTag;
    }

    public void setRelatedTag(boolean relatedTag) {
        isRelatedTag = relatedTag;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getObjectPropertyString() {
        return objectPropertyString;
    }

    public void setObjectPropertyString(String objectPropertyString) {
        this.objectPropertyString = objectPropertyString;
    }
}
