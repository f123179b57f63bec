/*
 * A search result whose objects field holds one SearchObjectData instead of a list, with tags as a
 * list.
 */
package com.cylavio.zhss.bean;

import java.util.List;

public class SearchCollectSingle {

    public String item_type;
    public String fronttype;
    public String title;
    public String query_text;
    public SearchObjectData objects;
    public List<String> tags;
    public String message;
    public List<RelatedSearch> related_search;


}
