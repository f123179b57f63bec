/*
 * Plain serializable holder for a titled list of image entries, each with a concept name, count,
 * name, image and query string.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 关键字百科图片
 */

public class BaikeBean implements Serializable {

    public String title;
    public List<BaikeImage> data;

    /**
     * Non-static, so each entry is created through an enclosing BaikeBean instance.
     */
    public class BaikeImage implements Serializable {

        public String concept_name;
        public int total;
        public String name;
        public String image;
        public String structure_query;

    }

}
