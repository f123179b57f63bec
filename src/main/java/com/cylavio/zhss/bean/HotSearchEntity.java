/*
 * Holds one hot search result keyed by obj_key, with images and four sections: a timeline, related
 * objects, videos and texts. Each section pairs a count or total and display text with its own
 * list of objects.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HotSearchEntity implements MultiItemEntity {

    public String obj_key;
    public List<String> _img;
    public TimeLineBean time_line;
    public ImpRelObjectsBean imp_rel_objects;
    public VideoBean video;
    public TextBean text;

    @Override
    public int getItemType() {
        // Always 1, so every instance uses the same adapter view type whatever sections it
        // carries.
        return 1;
    }

    public static class TimeLineBean {

        public List<ObjectsBean> objects;
        public int total;
        public String messaeg;
        public String feaction;
        public String title;



        public static class ObjectsBean {

            public String ts;
            /**
             * A single String here, whereas DetailTimeLineEntity reads sentences as a list, so the
             * two timeline entry shapes cannot be swapped.
             */
            public String sentences;
            public List<String> related_objects;
            public List<String> location_objects;

        }
    }

    public static class VideoBean {
        public int number;
        public String title;
        public String message;
        public List<ObjectsBeanXX> objects;

        /**
         * Each video entry carries only a link and a title.
         */
        public static class ObjectsBeanXX {
           public String link;
           public String title;

        }
    }

    public static class TextBean {
        public int number;
        public String title;
        public String message;
        public List<ObjectsBeanX> objects;
        /**
         * Each text entry carries only a title and a summary.
         */
        public static class ObjectsBeanX {

            public String title;
            public String _summary;

        }
    }

    public static class ImpRelObjectsBean {

        public String message;
        public String feaction;
        public String title;
        public int total;
        public List<ObjectsBean> objects;


        public static class ObjectsBean {

            public List<?> tags;
            public String name;
            public String aka;
            public String _summary;
            public String c_name;
            public String obj_name;
            public String image;
            public String relation_name;

        }
    }
}
