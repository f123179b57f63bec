/*
 * Holds one page of interest items with a type, a count and paging numbers.
 */
package com.cylavio.zhss.bean;

import java.util.List;

/**
 * 猜你感兴趣数据类
 */

public class InterestJavaData {


    public String type;
    public int count;
    public int pn;
    public int rn;
    public int num_pages;
    public List<InterestBean> data;

}
