/*
 * Plain data holder with one getter and setter per field and no logic, so its values are exactly
 * what the parser wrote. Nothing here checks or defaults them.
 */
package com.cylavio.zhss.bean;

/**
 * One card of the "interests" list (an element of InterestJavaData.data). fastjson fills it
 * through the setters; the keys follow the field names, so "_summary" keeps its underscore.
 */
public class InterestBean {
    private String obj_key;
    private String obj_name;
    private String concept_name;
    private String _summary;
    private String image;
    /**
     * When a key is missing from the JSON, the int fields stay 0 and the String fields stay null.
     */
    private int serial_number;
    private int weight;
    private int comments;
    private int goods;

    public String getObj_key() {
        return obj_key;
    }

    public void setObj_key(String obj_key) {
        this.obj_key = obj_key;
    }

    public String getObj_name() {
        return obj_name;
    }

    public void setObj_name(String obj_name) {
        this.obj_name = obj_name;
    }

    public String getConcept_name() {
        return concept_name;
    }

    public void setConcept_name(String concept_name) {
        this.concept_name = concept_name;
    }

    /**
     * The accessor names keep the underscore; renaming them or the field can leave _summary
     * unfilled.
     */
    public String get_summary() {
        return _summary;
    }

    public void set_summary(String _summary) {
        this._summary = _summary;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(int serial_number) {
        this.serial_number = serial_number;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getGoods() {
        return goods;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }
}
