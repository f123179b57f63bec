/*
 * Public-field holder for one timeline entry: a timestamp string and three string lists.
 */
package com.cylavio.zhss.bean;

import java.util.List;

public class TimeLineDataBean {

    public String ts;

    public List<String> sentences;

    public List<String> related_objects;

    public List<String> location_objects;

}
