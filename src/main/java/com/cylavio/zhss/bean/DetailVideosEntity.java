/*
 * Holds a parsed video list response: body holds data with its list of objects and a page_dict
 * with paging counts. On read, each object's video URLs pass through getUrlList, which maps every
 * entry through ImageUrlUtil.resourceUrl. Its image and audio lists are returned as stored.
 */
package com.cylavio.zhss.bean;

import com.cylavio.zhss.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailVideosEntity {


    public BodyBean body;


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


            public List<ObjectsBean> objects;
            public int total;
            public String fronttype;
            public String cname;
            public int startPos;
            public int endPos;


            public static class ObjectsBean {
                public List<?> tags;
                public List<String> _img;
                public String name;
                public String aka;
                public String _summary;
                public String c_name;
                public String obj_name;
                public List<String> _video;
                public List<String> _audio;

                /**
                 * Builds a fresh mapped list on each call, so edits to the returned list do not
                 * reach _video.
                 */
                public List<String> get_video() {
                    return getUrlList(_video);
                }

                public void set_video(List<String> _video) {
                    this._video = _video;
                }
            }
        }
    }

    private static List<String> getUrlList(List<String> list) {
        // Null or empty input is returned as is, so callers may get null back and must check for
        // it.
        if (list == null || list.size() <= 0) {
            return list;
        }

        List<String> temp = new ArrayList<>();
        for (String s : list) {
            temp.add(ImageUrlUtil.resourceUrl(s));
        }
        return temp;
    }
}
