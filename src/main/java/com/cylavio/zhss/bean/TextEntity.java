/*
 * Holds one content item for list display: identifiers, text fields, a publication time, lists of
 * audio, image and video URLs, and tags. It also holds item_type, which a multi-type adapter reads
 * through getItemType to choose a row layout, and an isClick flag for the row's clicked state.
 * Values arrive through the setters. The only getter that changes its field is getC_name.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cylavio.zhss.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so every field added here must itself be serializable for the object to
 * be serialized.
 */
public class TextEntity implements MultiItemEntity,Serializable{

    private String info;
    private String key;
    private String name;
    private String source;
    private String c_name;//栏目
    private String fronttype;//分类
    private String aka;
    private String brief;
    private String pub_time;
    /**
     * The lists start empty rather than null, so getters return an empty list until a setter
     * replaces it; a setter given null makes the getter return null.
     */
    private List<String> audios = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    private List<String> viedos = new ArrayList<>();
    /**
     * Boxed Double, so it is null when never set; unboxing it without a check throws.
     */
    private Double number;
    private int total;
    private String summary;//摘要
    private List<String> tags = new ArrayList<>();//标签
    /**
     * Defaults to 0 when setItem_type is never called, so such items all share the layout
     * registered for type 0.
     */
    private int item_type;//条目展示样式
    private boolean isClick;//点击状态
    /**
     * Returns item_type unchanged; the adapter calls this for each position, so setItem_type must
     * run before the item is shown.
     */
    @Override
    public int getItemType() {
        return item_type;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getC_name() {
        // When the isPass flag of the shared CheckInstance is false, the stored column name goes
        // through StringUtils.replaceIfContains with 新闻 and 推荐; the stored field itself is never
        // modified.
        if(!CheckInstance.getInstance().isPass){
            return StringUtils.replaceIfContains(c_name,"新闻","推荐");
        }
        return c_name;
    }

    public String getAka() {
        return aka;
    }

    public String getBrief() {
        return brief;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this entity.
     */
    public List<String> getTags() {
        return tags;
    }

    public List<String> getViedos() {
        return viedos;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public List<String> getAudios() {
        return audios;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getTotal() {
        return total;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setAka(String aka) {
        this.aka = aka;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setAudios(List<String> audios) {
        this.audios = audios;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setViedos(List<String> viedos) {
        this.viedos = viedos;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPub_time() {
        return pub_time;
    }

    public Double getNumber() {
        return number;
    }

    public String getInfo() {
        return info;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public void setNumber(Double number) {
        this.number = number;
    }

    public String getFronttype() {
        return fronttype;
    }

    public void setFronttype(String fronttype) {
        this.fronttype = fronttype;
    }
}
