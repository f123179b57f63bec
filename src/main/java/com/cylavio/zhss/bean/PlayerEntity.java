/*
 * Serializable pair of a video URL and a title. Its equality and hash depend on both fields, so
 * lists and sets treat two entries with the same URL and title as one.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;

/**
 * A video of the full-screen player list; passed between screens as a Serializable extra.
 */
public class PlayerEntity implements Serializable {
    private String videoUrl;
    private String title;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null field matches only a null field, so two entries with nothing set are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerEntity)) {
            return false;
        }
        PlayerEntity other = (PlayerEntity) o;
        return (videoUrl == null ? other.videoUrl == null : videoUrl.equals(other.videoUrl))
                && (title == null ? other.title == null : title.equals(other.title));
    }

    /**
     * Built from the same two fields as equals, with null counted as 0; e.g. a URL hash of 1 and a
     * title hash of 2 give 31*1+2 = 33.
     */
    @Override
    public int hashCode() {
        return 31 * (videoUrl == null ? 0 : videoUrl.hashCode()) + (title == null ? 0 : title.hashCode());
    }
}
