/*
 * Mutable holder of an object key, text and block flag whose equality and hash rest on obj_key
 * alone.
 */
package com.cylavio.zhss.bean;

public class NewSmartEntity {


    public NewSmartEntity() {

    }

    public void setIs_block(boolean is_block) {
        this.is_block = is_block;
    }

    private boolean is_block;

    public String getObj_key() {
        return this.obj_key;
    }

    public void setObj_key(String obj_key) {
        this.obj_key = obj_key;
    }

    private String obj_key;

    public boolean isIs_block() {
        return is_block;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private String text;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so an instance of a subclass never equals a NewSmartEntity.
        if (NewSmartEntity.class != obj.getClass()) {
            return false;
        }
        NewSmartEntity smartEntity = (NewSmartEntity) obj;
        // A null key on either side gives false, so two distinct entities with null keys are
        // unequal. With keys "a" and "a" they are equal whatever their text or flag.
        if (smartEntity.getObj_key() == null) {
            return false;
        }

        if (this.obj_key == null) {
            return false;
        }


        return this.obj_key.equals(smartEntity.getObj_key());
    }

    @Override
    public int hashCode() {
        return obj_key == null ? 0 : obj_key.hashCode();
    }

}
