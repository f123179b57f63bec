/*
 * Holds channel feed data as a list of rows, each a list of cards. Each card carries a front type,
 * an item type for multi-type list adapters, and content split into title, body and footer areas;
 * footer entries may nest CommonTimeLineEntity lists.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MainChannelEntityNew  {

    /**
     * Outer list is rows, inner list is the cards in one row; either is null when unset.
     */
    public List<List<DataBeanX>> data;

    public static class DataBeanX implements MultiItemEntity {

        public ContentBean content;
        public String fronttype;
        public int itemType;

        /**
         * Returns the public itemType field unchanged; it is 0 unless set, and a multi-type
         * adapter picks the card layout from it.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public static class ContentBean {

            public TitleAreaBean title_area;

            public ContentAreaBean content_area;

            public FootAreaBean foot_area;

            public static class TitleAreaBean {
                public int type;
                public String title;
                public String image;
                public String location;
                public String pub_time;
            }

            public static class ContentAreaBean {
                public String summary;
                public String name;
                public String comments;
                public String good;
                public boolean isPraise;
                public String c_name;

                /**
                 * Media lists for the card body; null unless filled.
                 */
                public List<String> _audio;
                public List<String> _img;
                public List<String> _video;
                public String _source;
                public String info;
            }

            public static class FootAreaBean {
                public int type;
                public List<DataBean> data;

                public static class DataBean {
                    public String name;
                    public String obj_name;
                    public String image;
                    public String suggestion;
                    public String title;
                    public String search_text;

                    public List<CommonTimeLineEntity> li;
                }
            }
        }
    }
}
