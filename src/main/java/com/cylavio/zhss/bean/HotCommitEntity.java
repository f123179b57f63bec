/*
 * Holds one page of comments with paging counts and collect and like flags; each comment carries
 * its author as a nested user.
 */
package com.cylavio.zhss.bean;

import java.io.Serializable;
import java.util.List;

public class HotCommitEntity {

    public int total;
    public int pn;
    public int rn;
    public int num_pages;
    public boolean is_collect;
    public boolean is_like;
    public List<DataBean> data;




    /**
     * Comments and users are Serializable, so a single comment can be passed on by itself though
     * the page itself cannot.
     */
    public static class DataBean implements Serializable {
        public String ctime;
        public String type;
        public String key;
        public String id;
        public UserBean user;
        public String like_num;
        public String content;
        public boolean user_digg;



        public static class UserBean implements Serializable {
            public String avator;
            public String user_id;
            public String username;
        }
    }
}
