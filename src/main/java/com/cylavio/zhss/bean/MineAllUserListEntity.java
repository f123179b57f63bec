/*
 * Mutable, serializable multi-type list item holding user, object and comment fields for one entry
 * of a user list page. Every field is private and reached only through a getter and setter pair.
 * getItemType returns whatever setItemType stored, 0 by default, so one class can back several
 * layouts.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MineAllUserListEntity implements Serializable, MultiItemEntity {
    private String username;
    private String user_id;
    private String friend_id;
    /**
     * Held as an int, so it defaults to 0 when never set, unlike the string fields, which default
     * to null.
     */
    private int good;
    private String id;
    private String ctime;
    private String obj_key;
    private String obj_name;
    private String concept_name;
    private String _summary;
    private String _info;
    private String avatar;
    private String content;
    private String comment;
    /**
     * Serialised with the entity, so it must hold a serializable list such as ArrayList for
     * serialisation to succeed.
     */
    private List<String> _img;
    private int itemType;



    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getConcept_name() {
        return concept_name;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public int getGood() {
        return good;
    }

    public String getId() {
        return id;
    }

    /**
     * Several rows can share this class; the multi-item adapter reads this value to choose each
     * row's layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getObj_key() {
        return obj_key;
    }

    public String getObj_name() {
        return obj_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns the stored reference, so changes to the list show up in this entity.
     */
    public List<String> get_img() {
        return _img;
    }

    public String get_info() {
        return _info;
    }

    public String get_summary() {
        return _summary;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setConcept_name(String concept_name) {
        this.concept_name = concept_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The only way to change the view type; nothing checks its range.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setObj_key(String obj_key) {
        this.obj_key = obj_key;
    }

    public void setObj_name(String obj_name) {
        this.obj_name = obj_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Stores the list as given, without copying.
     */
    public void set_img(List<String> _img) {
        this._img = _img;
    }

    public void set_info(String _info) {
        this._info = _info;
    }

    public void set_summary(String _summary) {
        this._summary = _summary;
    }
}
