/*
 * Mutable track description that Android can pass between components as a Parcel. writeToParcel
 * and the Parcel constructor must handle the seven fields in the same order, or reads land on the
 * wrong fields. CREATOR rebuilds instances through that constructor.
 */
package com.cylavio.zhss.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicEntity implements Parcelable {
    /**
     * isPlay and isChange both start false; setPlay and setChange are their only setters.
     */
    private boolean isPlay = false;
    private String title;
    private String imageUrl;
    private String audioUrl;
    private String authorName;
    private boolean isChange;
    private String key;


    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChange() {
        return isChange;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 marks that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.isPlay ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeString(this.audioUrl);
        dest.writeString(this.authorName);
        dest.writeByte(this.isChange ? (byte) 1 : (byte) 0);
        dest.writeString(this.key);
    }

    public MusicEntity() {
    }

    public MusicEntity(Parcel in) {
        // Any nonzero byte reads as true, so a byte of 1 written above comes back as true.
        this.isPlay = in.readByte() != 0;
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.audioUrl = in.readString();
        this.authorName = in.readString();
        this.isChange = in.readByte() != 0;
        this.key = in.readString();
    }

    /**
     * Android looks this static field up by name to unparcel the class, so it must stay public and
     * named CREATOR.
     */
    public static final Parcelable.Creator<MusicEntity> CREATOR = new Parcelable.Creator<MusicEntity>() {
        @Override
        public MusicEntity createFromParcel(Parcel source) {
            return new MusicEntity(source);
        }

        @Override
        public MusicEntity[] newArray(int size) {
            return new MusicEntity[size];
        }
    };
}
