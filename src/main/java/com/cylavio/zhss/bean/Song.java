/*
 * Track record with a no-arg constructor and setters, so it can be filled field by field and sent
 * as a Serializable extra. Its identity rests on id alone. Two objects built at different times
 * for the same track therefore match in lists, sets and indexOf.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;

/**
 * A track of the playlist. util/SongDB stores it column by column from its fields; two songs are
 * equal when their ids are.
 */
public class Song implements Serializable {
    private String id;
    private String userId;
    private String obj_key;
    private String uri;
    private String banner;
    private String title;
    private String artist_name;
    private int duration;
    private boolean playList;

    public Song() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getObj_key() {
        return obj_key;
    }

    public void setObj_key(String obj_key) {
        this.obj_key = obj_key;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPlayList(boolean playList) {
        this.playList = playList;
    }

    /**
     * Only id is compared, so two songs with the same id but different titles or uris are equal,
     * and two songs whose ids are both null are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Song)) {
            return false;
        }
        Song other = (Song) o;
        return id == null ? other.id == null : id.equals(other.id);
    }

    /**
     * Hashes only id, matching equals, so equal songs always share a hash; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
