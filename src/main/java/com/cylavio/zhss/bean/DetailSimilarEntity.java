/*
 * Parsed shape of a similar-objects detail. head carries the current object's data and tags, and
 * body carries the section header and a list of similar objects that each act as a multi-type row.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * @Description 相似对象
 */

public class DetailSimilarEntity {

    public HeadBean head;
    public BodyBean body;

    public static class HeadBean {

        public String current_page;
        public String fronttype;

        public ObjectDataBean object_data;
        /**
         * A wildcard list, so tag elements come back as Object.
         */
        public List<?> tags;

        public static class ObjectDataBean {
            public String c_name;
            public String img;
            public String name;
            public String aka;
            public String obj_name;
            public String _summary;
        }
    }

    public static class BodyBean {

        public String feaction;
        public String message;
        public String title;
        public int total;

        public List<ObjectsBean> objects;

        /**
         * A multi-type row whose getItemType returns itemType, 0 unless set.
         */
        public static class ObjectsBean implements MultiItemEntity{
            public String obj_name;
            public String _summary;
            public String c_name;
            public String name;
            /**
             * A single string here, unlike the list of images on the similar objects in
             * DetailDataEntity. The value is stored without URL mapping.
             */
            public String image;
            public String front_type;
            public String audio;
            public String video;
            public int image_number;
            public int itemType;
            public int comments;
            public int good;
            public List<?> tags;


            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
