package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ImageEntity implements Serializable, MultiItemEntity{

    public int item_type;
    public List<String> urls;
    private String imgHead;
    private String url;
    private String key;


    /**
     * Equality rests on url alone. The result is false when obj is not an ImageEntity or its url
     * is null or empty, and imgHead, key, urls and item_type are ignored.
     */
    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof ImageEntity)) {
            return false;
        }
        ImageEntity entity = (ImageEntity) obj;
        if (entity.getUrl() != null && !entity.getUrl().isEmpty()) {
            return entity.getUrl().equals(getUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public String getImgHead() {
        return imgHead;
    }

    public void setImgHead(String imgHead) {
        this.imgHead = imgHead;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        return item_type;
    }
}
