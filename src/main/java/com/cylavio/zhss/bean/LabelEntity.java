/*
 * Mutable label with nine string fields set and read through accessors, none checked on set,
 * ordered by the length of its name.
 */
package com.cylavio.zhss.bean;

import android.support.annotation.NonNull;

public class LabelEntity implements Comparable<LabelEntity>{

    private String frontType;
    private String name;
    private String aka;
    private String concept;
    private String info;
    private String key;
    private String resource;
    private String structure;
    private String value;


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
     * Returns the difference in name lengths: for names "ab" and "abcd" it gives 2 - 4 = -2, so
     * shorter names sort first. Equal lengths give 0, so a stable sort keeps their order and a
     * sorted set keeps only one label per length. Both names must be non-null or a
     * NullPointerException is thrown.
     */
    @Override
    public int compareTo(@NonNull LabelEntity entity) {

        return this.getName().length()-entity.getName().length();
    }
}
