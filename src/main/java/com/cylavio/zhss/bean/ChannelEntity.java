/*
 * Channel record with an image, a name and a display name, an amount, an enable flag and a
 * position. compareTo sorts channels by position in ascending order. equals and hashCode look only
 * at isEnable, position and channelName, so two channels that differ only in image, display name
 * or amount count as equal and hash alike.
 */
package com.cylavio.zhss.bean;

import android.support.annotation.NonNull;

/**
 * 频道bean
 */
public class ChannelEntity implements Comparable<ChannelEntity>{

    private String img;

    private String channelName;

    private String channelSeeName;

    private String amount;

    /**
     * Stored as an int rather than a boolean. It takes part in both equals and hashCode.
     */
    private int isEnable;

    /**
     * Sort key for compareTo, and also part of equality.
     */
    private int position;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getChannelSeeName() {
        return channelSeeName;
    }

    public void setChannelSeeName(String channelSeeName) {
        this.channelSeeName = channelSeeName;
    }

    /**
     * Returns the difference of the two positions. For example, position 2 against 5 gives -3, so
     * the first channel sorts before the second.
     */
    @Override
    public int compareTo(@NonNull ChannelEntity o) {
        //升序
        return this.position - o.getPosition();
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // ChannelEntity.
        if (obj == null || ChannelEntity.class != obj.getClass()) return false;

        ChannelEntity that = (ChannelEntity) obj;

        if (isEnable != that.isEnable) return false;
        if (position != that.position) return false;
        // Two null channel names count as equal; a null name never equals a non-null one.
        return channelName != null ? channelName.equals(that.channelName) : that.channelName == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals uses. For example, isEnable 1, position 2 and
        // a null name give 31 * (31 * 1 + 2) + 0 = 1023.
        return 31 * (31 * isEnable + position) + (channelName == null ? 0 : channelName.hashCode());
    }


}
