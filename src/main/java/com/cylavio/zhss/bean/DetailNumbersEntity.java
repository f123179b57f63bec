/*
 * Parsed shape of a numbers detail. The body has chart entries with bounds, a percent and a
 * number, a table of name and text rows, and related groups whose objects each carry a number and
 * an image. getUrl forwards a link to ImageUrlUtil.resourceUrl. No getter in this file calls it,
 * so the img strings in the nested beans stay raw unless callers map them.
 */
package com.cylavio.zhss.bean;

import com.cylavio.zhss.util.ImageUrlUtil;

import java.util.List;

/**
 * 数字里面  图表说明图表、表格说明表格
 */

public class DetailNumbersEntity {

    public BodyBean body;


    public static class BodyBean {

        public List<ChartBean> chart;
        public TableBean table;
        public RelatedBean related;

        public static class TableBean {
            public String title;
            public List<ObjectsBean> objects;

            public static class ObjectsBean {
                public String c_name;
                public String name;
                public String text;
            }

        }

        //相关内容
        public static class RelatedBean {
            public String description;
            public String title;



            /**
             * Groups of related objects. Each group has its own total, structure query, inner
             * title and a proportion kept as a string.
             */
            public List<ObjectsBeanXX> objects;

            public static class ObjectsBeanXX {
                public int total;
                public String structure_query;
                public String inner_title;

                /**
                 * Stored as a string, so callers parse it before any arithmetic.
                 */
                public String proportion;
                public List<ObjectsBeanX> objects;

                public static class ObjectsBeanX {
                    public String name;
                    public String c_name;
                    public String obj_name;
                    public String img;
                    public int number;
                }

            }
        }

        /**
         * One chart bar: a number with min and max bounds, a percent and a name.
         */
        public static class ChartBean {
            public int min_value;
            public int max_value;
            public double percent;
            public String c_name;
            public int number;
        }

    }

    /**
     * Static pass-through to ImageUrlUtil.resourceUrl for one link.
     */
    public static String getUrl(String link) {
        return ImageUrlUtil.resourceUrl(link);
    }

}
