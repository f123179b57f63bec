/*
 * A text-only search result: type, title, message and related searches.
 */
package com.cylavio.zhss.bean;

import java.util.List;

public class SearchCollectText {

    public String item_type;
    public String title;
    public String message;
    public List<RelatedSearch> related_search;
}
