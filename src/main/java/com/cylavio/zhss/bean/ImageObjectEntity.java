/*
 * Mutable multi-type list item describing one object with text fields, a play flag and audio,
 * image and video string lists. The adapter view type is whatever setItem_type last stored, 0 by
 * default.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ImageObjectEntity implements MultiItemEntity{
    private String info;
    private String key;
    private String summary;
    private String album;
    private String aka;
    private String name;
    private String c_name;
    private boolean isPlay;
    private int item_type;
    /**
     * The three lists start empty rather than null, so getters return a usable list until a setter
     * stores null.
     */
    private List<String> audios = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();
    private List<String> viedos = new ArrayList<>();


    public String getAka() {
        return aka;
    }

    public String getAlbum() {
        return album;
    }

    /**
     * Returns the live list, so adding to it changes this entity; the same holds for getImgs and
     * getViedos.
     */
    public List<String> getAudios() {
        return audios;
    }

    public String getC_name() {
        return c_name;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getInfo() {
        return info;
    }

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

    public String getSummary() {
        return summary;
    }

    public List<String> getViedos() {
        return viedos;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setAka(String aka) {
        this.aka = aka;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    /**
     * Stores the given reference without copying, so later changes made by the caller show up
     * here.
     */
    public void setAudios(List<String> audios) {
        this.audios = audios;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * getItemType returns this value directly, with no check of its range.
     */
    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only this setter changes isPlay, which starts false.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setViedos(List<String> viedos) {
        this.viedos = viedos;
    }
}
