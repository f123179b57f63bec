/*
 * Holds one related-object entry: concept, key, name, info, summary, an integer item_type and a
 * list of image strings. item_type can be set and read, but getItemType always returns 0, so a
 * multi-type adapter puts every instance under the same view type whatever item_type holds.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class OtherObjectContentEntity implements MultiItemEntity {

    private String concept;
    private String info;
    private int item_type;
    private String key;
    private String name;
    private String summary;
    /**
     * Starts as an empty list, so getImgs returns a non-null list unless setImgs is given null.
     */
    private List<String> imgs = new ArrayList<>();

    public OtherObjectContentEntity() {

    }

    public String getConcept() {
        return concept;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getInfo() {
        return info;
    }

    public int getItem_type() {
        return item_type;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
