/*
 * Declares the Retrofit calls for accounts and social links: reading and patching the current
 * user, follower and following lists, follow and block toggles, discovery and search, avatar
 * upload, counters, unread counts, and the review queues for group and friend requests. The paths
 * are relative and resolve against the client's base URL. followUser and unfollowUser share one
 * path, as do blockUser and unblockUser, and each pair differs only in its HTTP method. The calls
 * typed Response<Void> give the caller the HTTP status and headers without parsing a body, and
 * with the RxJava adapter a non-2xx status arrives in onNext, not onError.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.CommentedBean;
import com.dradetix.android.entity.notification.GroupOrFriendReviewBean;
import com.dradetix.android.entity.notification.UnReadNotificaitonBean;
import com.dradetix.android.entity.notification.UserFollowerCountBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several paged lists send their Java after argument under the offset query key: getFollowers,
 * getFollowings and getBlacklist all do this, while getComments sends it as after. updateUser
 * sends each map entry as one form field, and Retrofit throws before sending if the map, or any
 * key or value in it, is null.
 */
public interface UserApi {

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @PATCH("user")
    Observable<Response<Void>> updateUser(@FieldMap Map<String, Object> params);

    /**
     * 获取当前登录用户
     */
    @GET("user/v2")
    Observable<UserInfoBean> getCurrentUser();

    /**
     * 获取粉丝用户列表
     *
     * @param user_id 用户ID
     * @param after   更新时间
     * @param limit   数量
     */
    @GET("users/{user_id}/followers")
    Observable<List<UserInfoBean>> getFollowers(@Path("user_id") long user_id,
                                                @Query("offset") long after,
                                                @Query("limit") Integer limit);

    /**
     * 关注用户列表
     *
     * @param user_id 用户ID
     * @param after   更新时间
     * @param limit   数量
     */
    @GET("users/{user_id}/followings")
    Observable<List<UserInfoBean>> getFollowings(@Path("user_id") long user_id,
                                                 @Query("offset") long after,
                                                 @Query("limit") Integer limit);

    /**
     * 获取用户个人信息
     *
     * @param user_id 用户id
     * @param follow  是否正在关注
     * @param follow1 是否正在关注我
     */
    @GET("users/{user_id}")
    Observable<UserInfoBean> getUser(@Path("user_id") long user_id,
                                     @Query("following") Long follow,
                                     @Query("follower") Long follow1);

    /**
     * 关注用户
     *
     * @param user_id 用户ID
     */
    @PUT("user/followings/{user_id}")
    Observable<Object> followUser(@Path("user_id") long user_id);

    /**
     * 取消关注用户
     *
     * @param user_id 用户ID
     */
    @DELETE("user/followings/{user_id}")
    Observable<Object> unfollowUser(@Path("user_id") long user_id);

    /**
     * 获取最新用户
     */
    @GET("user/latests")
    Observable<List<UserInfoBean>> getLatestUsers(@Query("limit") Integer limit,
                                                  @Query("offset") Integer offset);

    /**
     * 获取热门用户
     */
    @GET("user/populars")
    Observable<List<UserInfoBean>> getPopularUsers(@Query("limit") Integer limit,
                                                   @Query("offset") Integer offset);

    /**
     * 获取推荐用户
     */
    @GET("user/recommends")
    Observable<List<UserInfoBean>> getRecommendedUsers();

    /**
     * 屏蔽用户
     *
     * @param user_id 用户ID
     */
    @POST("user/black/{user_id}")
    Observable<Object> blockUser(@Path("user_id") Long user_id);

    /**
     * 取消屏蔽用户
     *
     * @param user_id 用户ID
     */
    @DELETE("user/black/{user_id}")
    Observable<Response<Void>> unblockUser(@Path("user_id") Long user_id);

    /**
     * 黑名单
     */
    @GET("user/blacks")
    Observable<List<ChatUserBean>> getBlacklist(@Query("offset") long after,
                                                @Query("limit") int limit);

    /**
     * 上传头像
     *
     * @param avatar 头像图片
     */
    @POST("user/avatar")
    Observable<Response<Void>> uploadAvatar(@Body MultipartBody avatar);

    /**
     * 搜索
     *
     * @param keyword 关键字
     * @param offset  偏移量
     * @param limit   每页数量
     */
    @GET("user/search")
    Observable<List<UserInfoBean>> searchUsers(@Query("limit") Integer limit,
                                               @Query("offset") Integer offset,
                                               @Query("keyword") String keyword);

    /**
     * 更新计数
     *
     * @param type 类型
     */
    @FormUrlEncoded
    @PATCH("user/counts")
    Observable<Object> updateCounts(@Field("type") String type);

    /**
     * 获取我的粉丝数量
     */
    @GET("user/counts")
    Observable<UserFollowerCountBean> getFollowCounts();

    /**
     * after is an int here, not a long, so it is always sent, while a null limit is dropped;
     * getComments(0, null) requests user/comments?after=0.
     */
    @GET("user/comments")
    Observable<List<CommentedBean>> getComments(@Query("after") int after, @Query("limit") Integer limit);

    /**
     * Takes no parameters and reads the reply into UnReadNotificaitonBean.
     */
    @GET("user/unread-count")
    Observable<UnReadNotificaitonBean> getUnreadCount();

    /**
     * 群友请求
     * @param id 群ID
     * @param status 群聊请求 status 0=不同意 1=同意
     */
    @POST("easemob/group/sure")
    Observable<Object> confirmGroupRequest(@Query("id") String id,@Query("status") int status);

    /**
     * 获取群通知验证信息
     */
    @GET("easemob/group/shenheList")
    Observable<List<GroupOrFriendReviewBean>> getGroupReviewList();

    /**
     * 清空群组验证信息
     */
    @POST("easemob/group/shenheList/clean")
    Observable<Object> clearGroupReviewList();

    /**
     * 获取好友验证信息
     */
    @GET("user/friends/shenheList")
    Observable<List<GroupOrFriendReviewBean>> getFriendReviewList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 处理好友请求
     */
    @POST("user/friends/sure")
    Observable<Object> confirmFriendRequest(@Query("id") String id,@Query("status") int status);

    /**
     * 清空好友验证信息
     */
    @POST("user/friends/shenheList/clean")
    Observable<Object> clearFriendReviewList();

}
