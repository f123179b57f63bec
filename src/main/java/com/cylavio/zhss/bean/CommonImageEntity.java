/*
 * Public-field holder for one image: its link, title, concept and key strings.
 */
package com.cylavio.zhss.bean;

/**
 * 通用的图片bean
 */

public class CommonImageEntity {
    public String link;
    public String title;
    public String concept;
    public String key;
}
