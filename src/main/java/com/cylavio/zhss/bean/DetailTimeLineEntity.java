/*
 * Holds a parsed timeline response as public fields. The head carries tags, an object description,
 * a front type and a current page string. The body carries a data block with its list of
 * timestamped entries, plus a page_dict with numeric paging counts. Nothing here computes or
 * checks values, so readers must handle any null field.
 */
package com.cylavio.zhss.bean;

import java.util.List;

public class DetailTimeLineEntity {


    public HeadBean head;
    public BodyBean body;

    public static class HeadBean {

        /**
         * Tag and object types are DetailDataEntity's nested classes, so both responses share one
         * shape for these parts.
         */
        public List<DetailDataEntity.HeadBean.TagsBean> tags;
        public DetailDataEntity.HeadBean.ObjectDataBean object_data;
        public String fronttype;
        public String current_page;



        public static class ObjectDataBean {


            public String name;
            public String aka;
            public String img;
            public String _summary;
            public String c_name;
            public String obj_name;

        }
    }

    public static class BodyBean {
        public DataBean data;
        public PageDictBean page_dict;

        public static class PageDictBean {

            public int current_page;
            public int rn;
            public int total;
            public int total_page;

        }

        public static class DataBean {

            public int total;
            public String messaeg;
            public String feaction;
            public String title;
            public List<ObjectsBean> objects;



            public static class ObjectsBean {


                public String ts;
                public List<String> sentences;
                public List<String> related_objects;
                public List<String> location_objects;

            }
        }
    }
}
