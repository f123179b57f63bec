/*
 * Holds a related item's key, name and list of image URL strings.
 */
package com.cylavio.zhss.bean;

import java.util.ArrayList;
import java.util.List;

public class RelatedEntity {

    private String key;
    private String name;
    /**
     * Starts as an empty list, so getImgUrls is non-null until setImgUrls replaces it.
     */
    private List<String> imgUrls = new ArrayList<>();


    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
