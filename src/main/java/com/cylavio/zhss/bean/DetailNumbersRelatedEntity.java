/*
 * Top-level copy of the related-content shape used in the numbers detail. It has a description and
 * title, plus groups with an inner title, proportion, total and structure query, whose objects
 * carry name, c_name, obj_name, img and number. The nested names are swapped compared with that
 * shape: here ObjectsBeanX is the group and ObjectsBean the item.
 */
package com.cylavio.zhss.bean;

import java.util.List;

public class DetailNumbersRelatedEntity {

    public String description;
    public String title;

    public List<ObjectsBeanX> objects;


    public static class ObjectsBeanX {
        public String inner_title;
        public String proportion;
        public int total;
        public String structure_query;

        public List<ObjectsBean> objects;

        public static class ObjectsBean {
            public String name;
            public String c_name;
            public String obj_name;
            public String img;
            public int number;
        }

    }
}
