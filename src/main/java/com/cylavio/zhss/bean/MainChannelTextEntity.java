/*
 * Mutable multi-type list item gathering one channel's content: a message, raw image, audio and
 * video strings, suggestions, and separate lists of text, short text, article, image, audio, video
 * and other objects. getItemType returns whatever setItem_type stored, 0 by default, so the view
 * type follows the last setItem_type call. Setters store list references as given and getters
 * return the live lists.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MainChannelTextEntity implements MultiItemEntity{
    /**
     * Starts null, like textEntities, audio, video and OtherObjectEntities; read these only after
     * a null check or a setter call.
     */
    private List<String> img;
    private String message;
    /**
     * Starts as an empty list, like the other lists initialised here, so its getter returns
     * non-null until a setter stores null.
     */
    private List<FeactionEntity> feactionEntities = new ArrayList<>();
    private int item_type;
    private List<TextEntity> textEntities;
    /**
     * audio and video hold strings while audioObjectEntities and videoObjectEntities hold
     * ImageObjectEntity items; nothing here keeps the two in step.
     */
    private List<String> audio;
    private List<ImageObjectEntity> audioObjectEntities= new ArrayList<>();
    private List<String> video;
    private List<ImageObjectEntity> videoObjectEntities= new ArrayList<>();
    private List<ImageObjectEntity> imageObjectEntities= new ArrayList<>();
    private List<OtherObjectContentEntity> OtherObjectEntities ;
    private List<TextEntity> shortTextEntities = new ArrayList<>();
    private List<TextEntity> articleEntities = new ArrayList<>();

    public List<TextEntity> getArticleEntities() {
        return articleEntities;
    }

    public List<String> getAudio() {
        return audio;
    }

    public List<ImageObjectEntity> getAudioObjectEntities() {
        return audioObjectEntities;
    }

    /**
     * Returns the live list, so callers adding suggestions change this entity.
     */
    public List<FeactionEntity> getFeactionEntities() {
        return feactionEntities;
    }

    public List<ImageObjectEntity> getImageObjectEntities() {
        return imageObjectEntities;
    }

    public List<String> getImg() {
        return img;
    }

    @Override
    public int getItemType() {
        return item_type;
    }

    public String getMessage() {
        return message;
    }

    public List<OtherObjectContentEntity> getOtherObjectEntities() {
        return OtherObjectEntities;
    }

    public List<TextEntity> getShortTextEntities() {
        return shortTextEntities;
    }

    public List<TextEntity> getTextEntities() {
        return textEntities;
    }

    public List<String> getVideo() {
        return video;
    }

    public List<ImageObjectEntity> getVideoObjectEntities() {
        return videoObjectEntities;
    }

    public void setArticleEntities(List<TextEntity> articleEntities) {
        this.articleEntities = articleEntities;
    }

    public void setAudio(List<String> audio) {
        this.audio = audio;
    }

    public void setAudioObjectEntities(List<ImageObjectEntity> audioObjectEntities) {
        this.audioObjectEntities = audioObjectEntities;
    }

    public void setFeactionEntities(List<FeactionEntity> feactionEntities) {
        this.feactionEntities = feactionEntities;
    }

    public void setImageObjectEntities(List<ImageObjectEntity> imageObjectEntities) {
        this.imageObjectEntities = imageObjectEntities;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Assigns the capitalised field directly; no this prefix is needed because the parameter name
     * differs in case.
     */
    public void setOtherObjectEntities(List<OtherObjectContentEntity> otherObjectEntities) {
        OtherObjectEntities = otherObjectEntities;
    }

    public void setShortTextEntities(List<TextEntity> shortTextEntities) {
        this.shortTextEntities = shortTextEntities;
    }

    public void setTextEntities(List<TextEntity> textEntities) {
        this.textEntities = textEntities;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }

    public void setVideoObjectEntities(List<ImageObjectEntity> videoObjectEntities) {
        this.videoObjectEntities = videoObjectEntities;
    }
}
