/*
 * Parsed shape of a paged list of related articles. The body holds page_dict, with rn, total,
 * total_page and current_page, and data, with the category name, total, start and end positions,
 * front type and the article objects.
 */
package com.cylavio.zhss.bean;

import java.util.List;

/**
 * @Description 更过相关文章
 */

public class DetailArticlesEntity {
    public BodyBean body;

    public static class BodyBean {
        public PageDictBean page_dict;
        public DataBean data;

        public static class PageDictBean {
            public int rn;
            public int total;
            public int total_page;
            public int current_page;
        }

        public static class DataBean {
            public String cname;
            public int total;
            public int endPos;
            public List<ObjectsBean> objects;
            public int startPos;
            public String fronttype;

            /**
             * Unlike the audio detail bean, the media lists here are public fields with no
             * URL-mapping getters, so values are used exactly as stored.
             */
            public static class ObjectsBean {
                public List<String> _video;
                public String name;
                public String aka;
                public List<String> _img;
                public String obj_name;
                public String c_name;
                /**
                 * Typed as a wildcard list, so callers get elements back as Object.
                 */
                public List<?> tags;
                public String _summary;
                public List<String> _audio;
            }
        }
    }
}
