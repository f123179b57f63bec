/*
 * Mutable, serializable record of a praise change: on/off state, object key, praise count,
 * position and type, with a getter and setter per field.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;

public class PraiseEvent implements Serializable {
    private boolean isPraise;
    private String obj_key;
    private int praiseNum;
    private int position;
    private String type;

    public String getObj_key() {
        return obj_key;
    }

    public int getPosition() {
        return position;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getType() {
        return type;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setObj_key(String obj_key) {
        this.obj_key = obj_key;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Writes the isPraise field read by isPraise(); JavaBean naming drops the is prefix for the
     * boolean property.
     */
    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setType(String type) {
        this.type = type;
    }

}
