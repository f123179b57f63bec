/*
 * Holds one timeline entry: timestamp, key, and related object, sentence and location lists.
 */
package com.cylavio.zhss.bean;

import java.util.List;

public class CommonTimeLineEntity {

    public String ts;
    public String key;
    public List<String> related_objects;
    public List<String> sentences;
    public List<String> location_objects;

}
