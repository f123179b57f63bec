/*
 * Parsed shape of a relation detail. The body holds paging values with an is_pagination flag, a
 * relation summary of text entries, and a list of data groups with titled objects.
 */
package com.cylavio.zhss.bean;

import java.util.List;

public class DetailRelationEntity {

    public BodyBean body;

    public static class BodyBean {

        public PageDictBean page_dict;
        public RelationStatBeanX relation_stat;
        /**
         * A list of groups, each with its own start and end positions, total, structure query and
         * title.
         */
        public List<DataBean> data;

        public static class PageDictBean {

            public int current_page;
            /**
             * Sits beside the page counters, which carry values whatever this flag holds.
             */
            public boolean is_pagination;
            public int rn;
            public int total;
            public int total_page;
        }

        public static class RelationStatBeanX {

            public String feaction;
            public String message;
            public String title;
            public int total;

            public List<RelationStatBean> relation_stat;

            public static class RelationStatBean {
                public String feaction;
                public String text;
            }
        }

        public static class DataBean {

            public String cname;
            public String fronttype;
            public int startPos;
            public int total;
            public int endPos;

            public List<ObjectsBean> objects;
            public String structure_query;
            public String title;

            public static class ObjectsBean {
                public String c_name;
                public String name;
                public String aka;
                public String obj_name;
                public String _summary;
                /**
                 * Here the media fields _img, _video and _audio are single strings rather than the
                 * lists used in other detail beans.
                 */
                public String _img;
                public String _video;
                public String _audio;
                public List<?> tags;
            }

        }
    }
}
