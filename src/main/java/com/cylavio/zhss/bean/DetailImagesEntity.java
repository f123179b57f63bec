/*
 * Parsed shape of a paged image collection. body.page_dict carries rn, total, total_page and
 * current_page, and body.images holds the section header, startPos and endPos, and the link and
 * title entries.
 */
package com.cylavio.zhss.bean;

import java.util.List;

/**
 * @Description 图片合辑bean
 */

public class DetailImagesEntity {

    public BodyBean body;

    public static class BodyBean {

        public PageDictBean page_dict;
        public ImagesBean images;

        public static class PageDictBean {
            public int rn;
            public int total;
            public int total_page;
            public int current_page;
        }

        public static class ImagesBean {
            public String feaction;
            public int total;
            public int endPos;
            public String message;
            public List<ObjectsBean> objects;
            public String title;
            public int startPos;

            /**
             * The link is kept exactly as received; no resourceUrl mapping is applied in this
             * file.
             */
            public static class ObjectsBean {
                public String link;
                public String title;
            }

        }

    }

}
