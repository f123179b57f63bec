/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which ApiClient.createService() turns
 * into a proxy whose methods build requests from the annotations. Every method returns a cold
 * Observable<ResponseBody>, so nothing is sent until it is subscribed. The raw body goes to the
 * caller for its own parsing rather than through the Gson converter. With
 * RxJava2CallAdapterFactory.create() the call runs synchronously on whichever thread subscribes,
 * so callers choose the scheduler.
 */
package com.cylavio.zhss.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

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
    Observable<ResponseBody> getRecommendations(@Field("max_number") int max_number, @Field("type") String type);

    /**
     * Relative paths like this one resolve against the base URL's path, while paths starting with
     * '/' resolve from the host root. With a base URL that is only a host, both forms reach the
     * same address.
     */
    @GET("api/v1/normal")
    Observable<ResponseBody> getNormal();

    @GET("api/user/v1/calc_interest")
    Observable<ResponseBody> calcInterest(@Query("number") String number);

    @GET("api/user/v1/interest")
    Observable<ResponseBody> getInterest(@Query("type") String type, @Query("rn") String rn, @Query("pn") String pn);

    @POST("api/v1/default_search")
    Observable<ResponseBody> getDefaultSearch();

    @FormUrlEncoded
    @POST("api/v2/search/")
    Observable<ResponseBody> search(@Field("text") String text, @Field("query_name") String query_name, @Field("page_info") String page_info);

    /**
     * The trailing slash is part of the path, so this URL is different from the same path without
     * it.
     */
    @GET("/api/user/v1/logout/")
    Observable<ResponseBody> logout();

    /**
     * Sends the same device fields, device_no through geo, as loginByPhone below, which adds phone
     * and code in front of them.
     */
    @FormUrlEncoded
    @POST("/api/user/v1/anonymous_login/")
    Observable<ResponseBody> anonymousLogin(@Field("device_no") String device_no, @Field("system") int system, @Field("system_version") String system_version, @Field("network") int network, @Field("operator") int operator, @Field("geo") String geo);

    @FormUrlEncoded
    @POST("api/user/v1/msglogin/")
    Observable<ResponseBody> loginByPhone(@Field("phone") String phone, @Field("code") String code, @Field("device_no") String device_no, @Field("system") int system, @Field("system_version") String system_version, @Field("network") int network, @Field("operator") int operator, @Field("geo") String geo);

    /**
     * Uses the same msglogin path as loginByPhone, but with GET and the phone as a query
     * parameter. The leading slash makes no difference under a host-only base URL.
     */
    @GET("/api/user/v1/msglogin/")
    Observable<ResponseBody> getLoginMsg(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("/api/user/v1/msg/")
    Observable<ResponseBody> sendMessage(@Field("friend_id") String friendId, @Field("comment_id") String commentId, @Field("obj_key") String objKey, @Field("rn") int rn, @Field("pn") int pn);

    /**
     * The rn/pn pair recurs on the list endpoints. On GETs it goes in the query string; on form
     * POSTs such as getObjectInfo it goes in the body.
     */
    @GET("/api/user/v1/message")
    Observable<ResponseBody> getMessageList(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/message")
    Observable<ResponseBody> deleteMessage(@Query("nid") String nid);

    @GET("/api/user/v1/profile/")
    Observable<ResponseBody> getProfile();

    @GET("/api/user/v1/info/")
    Observable<ResponseBody> getUserInfo();

    @Multipart
    @POST("resource_proxy/upload_avatar/")
    Observable<ResponseBody> uploadAvatar(@Part MultipartBody.Part file);


    /**
     * Same path as getUserInfo; the two are told apart only by their HTTP method.
     */
    @FormUrlEncoded
    @POST("/api/user/v1/info/")
    Observable<ResponseBody> updateUserInfo(@Field("username") String username, @Field("gender") int gender, @Field("birthday") String birthday, @Field("info") String info, @Field("avator") String avator, @Field("province") String province, @Field("city") String city, @Field("area") String area);

    @FormUrlEncoded
    @POST("/api/article/v1/msg")
    Observable<ResponseBody> sendArticleMessage(@Field("friend_id") String friendId, @Field("comment_id") String commentId, @Field("obj_key") String objKey, @Field("content") String content);

    /**
     * getMsgList and getLetterByKey hit the same GET path and differ only in their query
     * parameters. sendMessage's path ends in '/', which makes it a separate URL.
     */
    @GET("/api/user/v1/msg")
    Observable<ResponseBody> getMsgList(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/msg")
    Observable<ResponseBody> deleteMsg(@Query("nid") String nid);

    @GET("/api/user/v1/msg")
    Observable<ResponseBody> getLetterByKey(@Query("key") String key);

    @GET("/api/user/v1/collect")
    Observable<ResponseBody> getCollects(@Query("rn") int rn, @Query("pn") int pn);

    /**
     * Unlike getCollects, this path ends in '/', so the two requests go to different URLs.
     */
    @DELETE("/api/user/v1/collect/")
    Observable<ResponseBody> deleteCollect(@Query("nid") String nid);

    @GET("/api/user/v1/comment")
    Observable<ResponseBody> getComments(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/comment")
    Observable<ResponseBody> deleteComment(@Query("nid") String nid);

    @GET("/api/user/v1/like")
    Observable<ResponseBody> getLikes(@Query("rn") int rn, @Query("pn") int pn);

    /**
     * Identifies the item by a data query parameter rather than the nid used by the other delete
     * endpoints.
     */
    @DELETE("/api/user/v1/like")
    Observable<ResponseBody> deleteLike(@Query("data") String data);

    @GET("/api/user/v1/view")
    Observable<ResponseBody> getViews(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/view")
    Observable<ResponseBody> deleteView(@Query("nid") String nid);

    @GET("/api/user/v1/share")
    Observable<ResponseBody> getShares(@Query("rn") int rn, @Query("pn") int pn);

    @DELETE("/api/user/v1/share")
    Observable<ResponseBody> deleteShare(@Query("nid") String nid);

    /**
     * The change is expressed by the status query parameter on a GET. collectArticle and
     * likeComment follow the same pattern.
     */
    @GET("/api/article/v1/good")
    Observable<ResponseBody> likeArticle(@Query("obj_key") String objKey, @Query("status") int status);

    @GET("/api/article/v1/collect")
    Observable<ResponseBody> collectArticle(@Query("obj_key") String objKey, @Query("status") int status);

    @POST("/api/v2/hot")
    Observable<ResponseBody> getHots();

    @GET("resource/get_text/")
    Observable<ResponseBody> getResourceText(@Query("resource_id") String resource_id);

    @FormUrlEncoded
    @POST("api/v2/object_info5/")
    Observable<ResponseBody> getObjectInfo(@Field("obj_key") String obj_key, @Field("type") String type, @Field("pn") int pn, @Field("rn") int rn);

    @FormUrlEncoded
    @POST("api/v1/get_channel_list/")
    Observable<ResponseBody> getChannelList(@Field("session_key") String session_key);

    @FormUrlEncoded
    @POST("api/v2/new_object_info/")
    Observable<ResponseBody> getNewObjectInfo(@Field("session_key") String session_key, @Field("obj_key") String obj_key,
                          @Field("max_related_obj_number") int max_related_obj_number,
                          @Field("max_related_obj_image") int max_related_obj_image,
                          @Field("max_object") int max_object,
                          @Field("max_multimedia_number") int max_multimedia_number);

    /**
     * Retrofit encodes a Java boolean field with its string form, so is_group goes out as true or
     * false.
     */
    @FormUrlEncoded
    @POST("api/v1/xadmin/object_similarity/")
    Observable<ResponseBody> getObjectSimilarity(@Field("session_key") String session_key, @Field("obj_key") String obj_key, @Field("concept_range") String concept_range, @Field("max_number") int max_number, @Field("is_group") boolean is_group);

    @FormUrlEncoded
    @POST("api/v2/new_search/")
    Observable<ResponseBody> newSearch(@Field("text") String text, @Field("query_name") String query_name, @Field("page_info") String page_info);

    @FormUrlEncoded
    @POST("api/v1/object_related/")
    Observable<ResponseBody> getObjectRelated(@Field("obj_key") String obj_key, @Field("concept_name") String concept_name, @Field("rn") int rn, @Field("pn") int pn);

    @FormUrlEncoded
    @POST("/api/v2/object_number/")
    Observable<ResponseBody> getObjectNumber(@Field("obj_key") String obj_key, @Field("concept_name") String concept_name);

    @FormUrlEncoded
    @POST("api/statistical/v1/user_behavior/")
    Observable<ResponseBody> recordBehavior(@Field("data") String data);

    @FormUrlEncoded
    @POST("api/statistical/v1/user_click_record/")
    Observable<ResponseBody> recordClick(@Field("front_type") String front_type, @Field("click_time") int click_time, @Field("raw_text") String raw_text, @Field("obj_key") String obj_key);

    @FormUrlEncoded
    @POST("api/statistical/v1/user_search_record/")
    Observable<ResponseBody> recordSearch(@Field("raw_text") String raw_text, @Field("search_time") int search_time, @Field("feed_back_time") int feed_back_time, @Field("is_success") boolean is_success);

    @FormUrlEncoded
    @POST("api/v2/structure_search20190624/")
    Observable<ResponseBody> structureSearch(@Field("search_text") String search_text, @Field("startPos") int startPos, @Field("endPos") int endPos);

    @FormUrlEncoded
    @POST("/api/v2/new_automatic_completion_of_text20190613/")
    Observable<ResponseBody> autoComplete(@Field("text") String text, @Field("startPos") int startPos, @Field("endPos") int endPos);

    @GET("/api/statistical/v1/view")
    Observable<ResponseBody> getViewStatistics(@Query("obj_key") String obj_key, @Query("start_time") String start_time, @Query("end_time") String end_time);

    /**
     * secret_key travels as an ordinary form field in the body, alongside the variable names.
     */
    @FormUrlEncoded
    @POST("api/global/get_variable/")
    Observable<ResponseBody> getVariable(@Field("var_li") String var_li, @Field("secret_key") String secret_key);

    @FormUrlEncoded
    @POST("api/global/update_variable/")
    Observable<ResponseBody> updateVariable(@Field("var_name") String var_name, @Field("var_value") String var_value, @Field("modifier") String modifier, @Field("secret_key") String secret_key);

    @FormUrlEncoded
    @POST("/api/v2/statistical/")
    Observable<ResponseBody> reportStatistics(@Field("keys") String keys);

    @GET("/api/article/v1/comment")
    Observable<ResponseBody> getArticleComments(@Query("obj_key") String objKey, @Query("rn") int rn, @Query("pn") int pn);

    @FormUrlEncoded
    @POST("/api/article/v1/comment")
    Observable<ResponseBody> postArticleComment(@Field("obj_key") String objKey, @Field("content") String content);

    @DELETE("/api/article/v1/comment")
    Observable<ResponseBody> deleteArticleComment(@Query("obj_key") String objKey, @Query("nid") String nid);

    @GET("/api/article/v1/comment/good/")
    Observable<ResponseBody> likeComment(@Query("obj_key") String objKey, @Query("status") int status, @Query("comment_id") String commentId, @Query("liked_user_id") String likedUserId);

    /**
     * The Java parameter content is sent under the form name text, so the wire name differs from
     * the parameter name.
     */
    @FormUrlEncoded
    @POST("/api/article/v1/share/")
    Observable<ResponseBody> shareArticle(@Field("url") String url, @Field("text") String content, @Field("share_type") int share_type, @Field("platform") int platform);

}
