/*
 * Holds a structured search result: concept name, front type, total, start and end positions, the
 * matched objects and the sort dimensions. Each StructureObject carries names, info, summary,
 * tags, media lists and Filter entries of name, concept and count. Each Sort describes a dimension
 * by name, percentage, distinct count, numeric flag, value set and position.
 */
package com.cylavio.zhss.bean;

import java.util.ArrayList;
import java.util.List;

public class StructureSearchData {

    public String cname;
    public String fronttype;
    public int total;
    public List<StructureObject> objects;
    /**
     * Starts as an empty list, while objects starts null.
     */
    public List<Sort> sort = new ArrayList<>();
    public int startPos;
    public int endPos;

    public static class StructureObject {

        public int total;
        public String c_name;
        public String obj_name;
        public String name;
        public String aka;
        public String _info;
        public String fronttype;
        public String _summary;
        public String cname;
        public List<String> tags;
        public List<String> _img;
        public List<String> _audio;
        public List<String> _video;
        public List<Filter> _filter;
    }

    public static class Filter {

        public int number;
        public String name;
        public String concept_name;
    }

    public static class Sort {

        public String dim_name;
        public float percentage;
        public int distinct_number;
        public boolean is_number;
        public List<String> value_set;
        public int position;
    }
}
