/*
 * Parsed shape of audio detail data. The body holds a list of data groups, and each group holds
 * objects with image, audio and video lists. The image and audio getters pass each entry through
 * ImageUrlUtil.resourceUrl by way of the shared getUrlList helper, while the setters store the raw
 * lists.
 */
package com.cylavio.zhss.bean;

import com.cylavio.zhss.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 详情里面的语音bean
 */

public class DetailAudiosEntity {
    public BodyBean body;


    public static class BodyBean {

        public List<DataBean> data;

        public static class DataBean {
            public int total;
            public String cname;
            public int endPos;
            public List<ObjectsBean> objects;
            public int startPos;
            public String fronttype;
            /**
             * Query string carried per group, next to the paging positions startPos and endPos.
             */
            public String structure_query;

            public static class ObjectsBean {
                public List<String> _video;
                public String name;
                public String aka;
                public String obj_name;
                public String c_name;
                public List<?> tags;
                /**
                 * Per-object flag kept alongside the parsed data; nothing in this file reads or
                 * sets it.
                 */
                public boolean isPlay;
                /**
                 * Private, so get_img is the only read path and always applies URL mapping. _audio
                 * below is public, so reading that field directly skips the mapping that get_audio
                 * applies.
                 */
                private List<String> _img;
                public List<String> _audio;

                public String _info;

                /**
                 * Builds a fresh mapped list on every call, so edits to the result do not reach
                 * the stored field when it is non-empty.
                 */
                public List<String> get_img() {
                    return getUrlList(_img);
                }

                public List<String> get_audio() {
                    return getUrlList(_audio);
                }

                public void set_img(List<String> img) {
                    _img = img;
                }

                public void set_audio(List<String> audio) {
                    _audio = audio;
                }
            }
        }
    }

    /**
     * Returns a new list with each entry passed through ImageUrlUtil.resourceUrl, in the same
     * order. A null or empty input is returned as is, so null stays null and an empty list is the
     * same object. For example, a two-entry list gives a fresh two-entry list of mapped values.
     */
    private static List<String> getUrlList(List<String> url) {
        if (url!=null && url.size() > 0) {
            List<String> result = new ArrayList<>();
            for (String s : url) {
                result.add(ImageUrlUtil.resourceUrl(s));
            }
            return result;
        }
        return url;
    }
}
