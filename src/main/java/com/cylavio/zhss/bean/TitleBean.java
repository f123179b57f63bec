/*
 * Public-field pair of a title string and an integer count.
 */
package com.cylavio.zhss.bean;

public class TitleBean {

    public String title;

    public int num;
}
