package com.cylavio.zhss.api;

import d.a.z;

import g.K;
import g.X;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    @FormUrlEncoded
    @POST("api/v1/new_recommendation20190731")
    z<X> getRecommendations(@Field("max_number") int max_number, @Field("type") String type);

    @GET("api/v1/normal")
    z<X> getNormal();

    @GET("api/user/v1/calc_interest")
    z<X> calcInterest(@Query("number") String number);

    @GET("api/user/v1/interest")
    z<X> getInterest(@Query("type") String type, @Query("rn") String rn, @Query("pn") String pn);

    @POST("api/v1/default_search")
    z<X> getDefaultSearch();

    @FormUrlEncoded
    @POST("api/v2/search/")
    z<X> search(@Field("text") String text, @Field("query_name") String query_name, @Field("page_info") String page_info);

    @GET("/api/user/v1/logout/")
    z<X> logout();

    @FormUrlEncoded
    @POST("/api/user/v1/anonymous_login/")
    z<X> anonymousLogin(@Field("device_no") String device_no, @Field("system") int system, @Field("system_version") String system_version, @Field("network") int network, @Field("operator") int operator, @Field("geo") String geo);

    @FormUrlEncoded
    @POST("api/user/v1/msglogin/")
    z<X> loginByPhone(@Field("phone") String phone, @Field("code") String code, @Field("device_no") String device_no, @Field("system") int system, @Field("system_version") String system_version, @Field("network") int network, @Field("operator") int operator, @Field("geo") String geo);

    @GET("/api/user/v1/msglogin/")
    z<X> getLoginMsg(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("/api/user/v1/msg/")
    z<X> sendMessage(@Field("friend_id") String friendId, @Field("comment_id") String commentId, @Field("obj_key") String objKey, @Field("rn") int rn, @Field("pn") int pn);

    @GET("/api/user/v1/message")
    z<X> getMessageList(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/message")
    z<X> deleteMessage(@Query("nid") String nid);

    @GET("/api/user/v1/profile/")
    z<X> getProfile();

    @GET("/api/user/v1/info/")
    z<X> getUserInfo();

    @Multipart
    @POST("resource_proxy/upload_avatar/")
    z<X> uploadAvatar(@Part K.b_2 file);


    @FormUrlEncoded
    @POST("/api/user/v1/info/")
    z<X> updateUserInfo(@Field("username") String username, @Field("gender") int gender, @Field("birthday") String birthday, @Field("info") String info, @Field("avator") String avator, @Field("province") String province, @Field("city") String city, @Field("area") String area);

    @FormUrlEncoded
    @POST("/api/article/v1/msg")
    z<X> sendArticleMessage(@Field("friend_id") String friendId, @Field("comment_id") String commentId, @Field("obj_key") String objKey, @Field("content") String content);

    @GET("/api/user/v1/msg")
    z<X> getMsgList(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/msg")
    z<X> deleteMsg(@Query("nid") String nid);

    @GET("/api/user/v1/collect")
    z<X> getCollects(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/collect/")
    z<X> deleteCollect(@Query("nid") String nid);

    @GET("/api/user/v1/comment")
    z<X> getComments(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/comment")
    z<X> deleteComment(@Query("nid") String nid);

    @GET("/api/user/v1/like")
    z<X> getLikes(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/like")
    z<X> deleteLike(@Query("data") String data);

    @GET("/api/user/v1/view")
    z<X> getViews(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/view")
    z<X> deleteView(@Query("nid") String nid);

    @GET("/api/user/v1/share")
    z<X> getShares(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/share")
    z<X> deleteShare(@Query("nid") String nid);

    @GET("/api/article/v1/good")
    z<X> likeArticle(@Query("obj_key") String objKey, @Query("status") int status);

    @GET("/api/article/v1/collect")
    z<X> collectArticle(@Query("obj_key") String objKey, @Query("status") int status);

    @POST("/api/v2/hot")
    z<X> getHots();

    @GET("resource/get_text/")
    z<X> getResourceText(@Query("resource_id") String resource_id);

    @FormUrlEncoded
    @POST("api/v2/object_info5/")
    z<X> getObjectInfo(@Field("obj_key") String obj_key, @Field("type") String type, @Field("pn") int pn, @Field("rn") int rn);

    @FormUrlEncoded
    @POST("api/v1/get_channel_list/")
    z<X> getChannelList(@Field("session_key") String session_key);

    @FormUrlEncoded
    @POST("api/v2/new_object_info/")
    z<X> getNewObjectInfo(@Field("session_key") String session_key, @Field("obj_key") String obj_key,
                          @Field("max_related_obj_number") int max_related_obj_number,
                          @Field("max_related_obj_image") int max_related_obj_image,
                          @Field("max_object") int max_object,
                          @Field("max_multimedia_number") int max_multimedia_number);

    @FormUrlEncoded
    @POST("api/v1/xadmin/object_similarity/")
    z<X> getObjectSimilarity(@Field("session_key") String session_key, @Field("obj_key") String obj_key, @Field("concept_range") String concept_range, @Field("max_number") int max_number, @Field("is_group") boolean is_group);

    @FormUrlEncoded
    @POST("api/v2/new_search/")
    z<X> newSearch(@Field("text") String text, @Field("query_name") String query_name, @Field("page_info") String page_info);

    @FormUrlEncoded
    @POST("api/v1/object_related/")
    z<X> getObjectRelated(@Field("obj_key") String obj_key, @Field("concept_name") String concept_name, @Field("rn") int rn, @Field("pn") int pn);

    @FormUrlEncoded
    @POST("/api/v2/object_number/")
    z<X> getObjectNumber(@Field("obj_key") String obj_key, @Field("concept_name") String concept_name);

    @FormUrlEncoded
    @POST("api/statistical/v1/user_behavior/")
    z<X> recordBehavior(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/statistical/v1/user_click_record/")
    z<X> recordClick(@Field("front_type") String front_type, @Field("click_time") int click_time, @Field("raw_text") String raw_text, @Field("obj_key") String obj_key);

    @FormUrlEncoded
    @POST("api/statistical/v1/user_search_record/")
    z<X> recordSearch(@Field("raw_text") String raw_text, @Field("search_time") int search_time, @Field("feed_back_time") int feed_back_time, @Field("is_success") boolean is_success);

    @FormUrlEncoded
    @POST("api/v2/structure_search20190624/")
    z<X> structureSearch(@Field("search_text") String search_text, @Field("startPos") int startPos, @Field("endPos") int endPos);

    @FormUrlEncoded
    @POST("/api/v2/new_automatic_completion_of_text20190613/")
    z<X> autoComplete(@Field("text") String text, @Field("startPos") int startPos, @Field("endPos") int endPos);

    @GET("/api/statistical/v1/view")
    z<X> getViewStatistics(@Query("obj_key") String obj_key, @Query("start_time") String start_time, @Query("end_time") String end_time);

    @FormUrlEncoded
    @POST("api/global/get_variable/")
    z<X> getVariable(@Field("var_li") String var_li, @Field("secret_key") String secret_key);

    @FormUrlEncoded
    @POST("api/global/update_variable/")
    z<X> updateVariable(@Field("var_name") String var_name, @Field("var_value") String var_value, @Field("modifier") String modifier, @Field("secret_key") String secret_key);

    @FormUrlEncoded
    @POST("/api/v2/statistical/")
    z<X> reportStatistics(@Field("keys") String keys);

    @GET("/api/article/v1/comment")
    z<X> getArticleComments(@Query("obj_key") String objKey, @Query("rn") int rn, @Query("pn") int pn);

    @FormUrlEncoded
    @POST("/api/article/v1/comment")
    z<X> postArticleComment(@Field("obj_key") String objKey, @Field("content") String content);

    @DELETE("/api/article/v1/comment")
    z<X> deleteArticleComment(@Query("obj_key") String objKey, @Query("nid") String nid);

    @GET("/api/article/v1/comment/good/")
    z<X> likeComment(@Query("obj_key") String objKey, @Query("status") int status, @Query("comment_id") String commentId, @Query("liked_user_id") String likedUserId);

    @FormUrlEncoded
    @POST("/api/article/v1/share/")
    z<X> shareArticle(@Field("url") String url, @Field("text") String content, @Field("share_type") int share_type, @Field("platform") int platform);

}
