/*
 * Parsed shape of short text details. The body is a list of sections, and each section holds
 * objects that are multi-type rows and may themselves contain nested objects of the same type.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DetailShortTextEntity {

    public List<BodyBean> body;

    public static class BodyBean {
        public String feaction;
        public String title;
        public int total;
        public String message;

        public List<ObjectsBean> objects;

        /**
         * A row for a multi-type list whose getItemType returns itemType as set by callers, 0 by
         * default.
         */
        public static class ObjectsBean implements MultiItemEntity{
            public boolean is_short;

            public String _summary;
            public String signature;
            public String text;
            public String feaction;
            /**
             * Same type as the enclosing class, so entries can nest to any depth; walking them
             * needs null checks at each level.
             */
            public List<ObjectsBean> objects;
            public String title;
            public String search_url;
            public int itemType;
            public List<String> image;

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
