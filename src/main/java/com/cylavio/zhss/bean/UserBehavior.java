package com.cylavio.zhss.bean;

import java.io.Serializable;

/**
 * Counts and times for one object. start_time and end_time are held as int, not long.
 */
public class UserBehavior implements Serializable{

    public int collection;//收藏

    public int comment;//评论

    public int end_time;//结束时间

    public String concept_name;//概念名

    public int forward;//转发

    public String front_type;//类别

    public int likes;//点赞

    public String obj_key;//对象的key

    public int start_time;//开始时间

}
