/*
 * Serializable, mutable news item with the same nine string fields as LabelEntity plus an image
 * list and a summary, all reached through getters and setters. Unlike LabelEntity it defines no
 * ordering, and no field is checked on set.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;
import java.util.List;

public class NewsEntity implements Serializable {


    private String frontType;
    private String name;
    private String aka;
    private String concept;
    private String info;
    private String key;
    private String resource;
    private String structure;
    private String value;
    /**
     * The list is serialised with the entity, so it must be a serializable list for that to
     * succeed; it starts null until set_img runs.
     */
    private List<String> _img;
    /**
     * Starts null, like every other field here.
     */
    private String _summary;

    public String getAka() {
        return aka;
    }

    public String getConcept() {
        return concept;
    }

    public String getFrontType() {
        return frontType;
    }

    public String getInfo() {
        return info;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getResource() {
        return resource;
    }

    public String getStructure() {
        return structure;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the stored list itself, so caller edits change this entity.
     */
    public List<String> get_img() {
        return _img;
    }

    public String get_summary() {
        return _summary;
    }

    public void setAka(String aka) {
        this.aka = aka;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setFrontType(String frontType) {
        this.frontType = frontType;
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

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Keeps the caller's reference without copying.
     */
    public void set_img(List<String> _img) {
        this._img = _img;
    }

    public void set_summary(String _summary) {
        this._summary = _summary;
    }
}
