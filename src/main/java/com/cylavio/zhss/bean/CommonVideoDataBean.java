package com.cylavio.zhss.bean;

import android.text.TextUtils;

import com.cylavio.zhss.util.ImageUrlUtil;

public class CommonVideoDataBean {

    public String title;
    public String img;
    public String concept;
    private String link;
    public String key;
    public String feaction;

    /**
     * A null or empty link yields an empty string; otherwise ImageUrlUtil.resourceUrl decides
     * the result.
     */
    public String getLink() {
        return getUrl(link);
    }

    /**
     * Stores the raw value; completion happens on every read.
     */
    public void setLink(String link) {
        this.link = link;
    }

    private String getUrl(String url) {
        if (!TextUtils.isEmpty(url)){
            return ImageUrlUtil.resourceUrl(url);
        }

        return "";

    }
}
