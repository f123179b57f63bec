/*
 * Video record with public fields except link. getLink returns an empty string when link is null
 * or empty, and otherwise passes it through ImageUrlUtil.resourceUrl.
 */
package com.cylavio.zhss.bean;

import android.text.TextUtils;

import com.cylavio.zhss.util.ImageUrlUtil;

public class VideoDataBean {
    public String key;

    public String title;

    public String concept;//概念

    public String feaction;

    private String link;//链接

    private String getUrl(String url){
        return !TextUtils.isEmpty(url) ? ImageUrlUtil.resourceUrl(url) : "";
    }

    public String getLink() {
        return getUrl(link);
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String img;

}
