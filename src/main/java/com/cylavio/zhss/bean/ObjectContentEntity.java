/*
 * Carries one content entry of an object as strings (key, name, alias, concept, info, structure,
 * resource, value, description, front type and an object key) plus a list of image strings. It
 * implements MultiItemEntity so a multi-type list adapter can place it. Its item type is fixed at
 * 1, while ObjectEntity reports 0 and takes these entries as its expandable children.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ObjectContentEntity implements MultiItemEntity {

    private String aka;
    private String concept;
    private String info;
    private String key;
    private String name;
    /**
     * Stored apart from key, so an entry carries both its own key and the key of an object.
     */
    private String obj_key;
    private String resource;
    private String structure;
    private String value;
    private String description;
    private String frontType;
    /**
     * No default list is created, so this stays null until a setter or deserialization assigns it.
     */
    private List<String> _img;

    public String getAka() {
        return aka;
    }

    public String getConcept() {
        return concept;
    }

    public String getDescription() {
        return description;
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

    public String getObj_key() {
        return obj_key;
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

    public List<String> get_img() {
        return _img;
    }

    public void setAka(String aka) {
        this.aka = aka;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setObj_key(String obj_key) {
        this.obj_key = obj_key;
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

    public void set_img(List<String> _img) {
        this._img = _img;
    }

    @Override
    public int getItemType() {
        // The same constant for every instance; changing it moves all these entries to a different
        // view type in the adapter.
        return 1;
    }

}
