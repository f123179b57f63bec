/*
 * Models a paged list of private messages: total, pn, rn and num_pages, plus a list of DataBean
 * messages. Each DataBean holds sender and receiver ids, text content, a time string and a send
 * flag. It also nests info about a referenced object, the other user and a comment. Every class
 * here implements Serializable, so the whole tree can be serialized as one object graph.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class PersonalLetterEntity implements Serializable {

    public int total;
    public int pn;
    public int rn;
    public int num_pages;
    public List<DataBean> data;


    public static class DataBean implements Serializable,MultiItemEntity {

        public String id;
        public String sender_id;
        public String receiver_id;
        public ObjInfoBean obj_info;
        public String content;
        public String ctime;
        public UserInfoBean user_info;
        public boolean is_send;
        public String comment_id;
        public CommentInfoBean comment_info;
        /**
         * getItemType returns this unchanged, so whoever builds the list decides each message's
         * view type through this field.
         */
        public int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }

        public static class ObjInfoBean implements Serializable {

            public String video;
            public String image;
            public String obj_name;
            public String audio;
            public String concept_name;
            public String front_type;
            public String obj_key;
            public int comment;
            public int good;
        }

        public static class UserInfoBean implements Serializable {

            public String username;
            public String friend_id;
            public String avator;
        }

        public static class CommentInfoBean implements Serializable {

            public int like_num;
            public String ctime;
            public int user_id;
            public String content;
            public String comment_id;
        }
    }
}
