/*
 * Models a paged list of like records: the counts total, pn, rn and num_pages, and for each entry
 * the user id and info, comment id and content, a time string, and the object's key, name and
 * single image string.
 */
package com.cylavio.zhss.bean;

import java.util.List;

public class PraiseMeEntity {

    public int total;
    public int pn;
    public int rn;
    public int num_pages;
    public List<DataBean> data;

    public static class DataBean {

        public int user_id;
        public int id;
        public int comment_id;
        public UserInfoBean user_info;
        public String ctime;
        public String content;
        public String obj_key;
        public String _img;
        public String obj_name;

        public static class UserInfoBean {

            public int is_reg;
            public String avator;
            public String username;
        }


    }
}
