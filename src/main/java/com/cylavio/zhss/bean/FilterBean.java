/*
 * Describes one filter group with a name, an expanded flag and its list of selectable items.
 */
package com.cylavio.zhss.bean;

import java.util.List;

public class FilterBean {

    public String itemName;
    public boolean isExpand;
    public List<FilterItemBean> list;

    public static class FilterItemBean {

        public String name = "";
        public String id;
        public String selected = "0"; //0：未选中 1：选中

    }
}
