/*
 * A search result holding many objects; tags is a single string here, unlike the list form in
 * SearchCollectData.
 */
package com.cylavio.zhss.bean;

import java.util.List;

public class SearchCollectList {

    public String item_type;
    public String fronttype;
    public String title;
    public String query_text;
    public String tags;
    public String message;
    public List<RelatedSearch> related_search;
    public List<SearchObjectData> objects;
    public String structure_query;
}
