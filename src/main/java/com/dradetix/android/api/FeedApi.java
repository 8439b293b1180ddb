/*
 * Declares the Retrofit service contract for the social feed: publishing, listing, searching and
 * showing feeds, their comments and replies, likes, collections, rewards, notifications, recent
 * visitors, talks, forwards and reports. Each method only describes an HTTP request; Retrofit
 * generates the implementation, resolves each relative path against the client's base URL and
 * converts the reply into the declared return type. With Retrofit's RxJava adapter, nothing is
 * sent until the returned Observable is subscribed, and the caller picks the threads. The
 * interface holds no state, so paging lives with the caller, which passes after, offset or limit
 * on every call.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.notification.DigedBean;
import com.dradetix.android.entity.notification.ForwardedBean;
import com.dradetix.android.entity.notification.RewardedRecordBean;
import com.dradetix.android.entity.notification.TSPNotificationBean;
import com.dradetix.android.entity.request.SendDynamicRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.social.DynamicCommentGroupBean;
import com.dradetix.android.entity.social.DynamicGroupBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.TalkListBean;
import com.dradetix.android.entity.social.UserVisitBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FeedApi {

    /**
     * 发表动态
     */
    @POST("feeds")
    Observable<BaseResponse> publishFeed(@Body SendDynamicRequest body);

    /**
     * 动态列表页
     */
    @GET("feeds")
    Observable<DynamicGroupBean> getFeeds(@Query("type") String type,
                                          @Query("after") Long after,
                                          @Query("user") Long user1,
                                          @Query("limit") Integer limit,
                                          @Query("screen") String screen,
                                          @Query("offset") Integer offset,
                                          @Query("search") String search,
                                          @Query("feed_type") int feed_type,
                                          @Query("location") String location);

    /**
     * 动态分类
     */
    @GET("feeds/categories")
    Observable<Object> getCategories();

    /**
     * 按动态类型搜索动态
     */
    @GET("feeds")
    Observable<DynamicGroupBean> searchFeeds(@Query("feed_type") String feed_type,
                                             @Query("limit") Integer limit,
                                             @Query("offset") Integer offset,
                                             @Query("search") String search);

    /**
     * 小视频列表页
     */
    @GET("feeds/small_video")
    Observable<DynamicGroupBean> getSmallVideos(@Query("after") Long after,
                                                @Query("limit") Integer limit,
                                                @Query("type") String type);

    /**
     * 动态详情
     */
    @GET("feeds/{feed_id}")
    Observable<DynamicListBean> getFeed(@Path("feed_id") Long feedId);

    /**
     * 用户收藏动态列表
     */
    @GET("feeds/ucollection")
    Observable<List<DynamicListBean>> getCollectedFeeds(@Query("after") long after,
                                                        @Query("limit") int limit);

    /**
     * 我的发布列表
     */
    @GET("feeds/myfabu")
    Observable<List<DynamicListBean>> getMyFeeds(@Query("type") String type,
                                                 @Query("after") long after,
                                                 @Query("limit") int limit,
                                                 @Query("userid") long userID);

    /**
     * 删除收藏
     *
     * @param feed 动态ID
     */
    @DELETE("feeds/{feed_id}/uncollect")
    Observable<Object> uncollectFeed(@Path("feed_id") long feed);

    @GET("feeds/{feed_id}/comments")
    Observable<DynamicCommentGroupBean> getFeedComments(@Path("feed_id") Long feed_id,
                                                        @Query("after") Long after,
                                                        @Query("limit") Integer limit);

    /**
     * 评论的回复列表
     */
    @GET("feeds/{feeds}/commentslist")
    Observable<DynamicCommentGroupBean> getCommentReplies(@Path("feeds") Long feeds,
                                                          @Query("comment_id") Long comment_id,
                                                          @Query("after") Long after,
                                                          @Query("limit") Integer limit);

    /**
     * 点赞动态
     *
     * @param feed 动态ID
     */
    @POST("feeds/{feed_id}/like")
    Observable<Object> likeFeed(@Path("feed_id") long feed);

    /**
     * 取消点赞
     *
     * @param feed feed ID
     */
    @DELETE("feeds/{feed_id}/unlike")
    Observable<Object> unlikeFeed(@Path("feed_id") long feed);

    /**
     * 喜欢动态列表
     */
    @GET("user/likes")
    Observable<List<DigedBean>> getLikes(@Query("after") long after, @Query("limit") Integer limit);

    /**
     * 收藏动态
     *
     * @param feed 动态ID
     */
    @POST("feeds/{feed_id}/collections")
    Observable<Object> collectFeed(@Path("feed_id") long feed);

    /**
     * 评论动态
     *
     * @param feed 动态ID
     */
    @POST("feeds/{feed_id}/comments")
    Observable<Object> commentFeed(@Path("feed_id") Long feed,
                                   @Query("body") String body,
                                   @Query("comment_mark") String comment_mark,
                                   @Query("comments_follow_id") Long comments_follow_id,
                                   @Query("reply_user") Long reply_user);

    /**
     * 获取赞赏列表
     */
    @GET("influence/getReward")
    Observable<RewardedRecordBean> getRewardRecords(@Query("limit") Integer limit,
                                                    @Query("offset") Integer offset);

    /**
     * 动态民望打赏
     *
     * @param feed 动态ID
     */
    @FormUrlEncoded
    @POST("feeds/{feed_id}/new-rewards")
    Observable<BaseResponse> rewardFeed(@Path("feed_id") long feed,
                                  @Field("amount") double amount,
                                  @Field("pay_password") String pay_password);

    /**
     * 标记所有通知已读
     */
    @PUT("user/notifications/all")
    Observable<Object> markAllNotificationsRead();

    /**
     * 获取通知
     *
     * @param notifications {"type": notifications}
     */
    @GET("user/notifications")
    Observable<List<TSPNotificationBean>> getNotifications(@Query("notification") String notifications,
                                                           @Query("type") String type,
                                                           @Query("limit") Integer limit,
                                                           @Query("offset") Integer offset);

    /**
     * 最近访客列表
     */
    @GET("feeds/recentVisit")
    Observable<List<UserVisitBean>> getRecentVisitors(@Query("after") int after,
                                                      @Query("limit") int limit);

    /**
     * The talk id is a String here, unlike the long feed ids elsewhere, so a null talkId drops
     * talk_id, while after and limit are primitives and always present; "7", 0, 10 gives
     * feeds/feed_list?talk_id=7&after=0&limit=10.
     */
    @GET("feeds/feed_list")
    Observable<List<DynamicListBean>> getTalkFeeds(@Query("talk_id") String talkId,
                                                   @Query("after") long after,
                                                   @Query("limit") int limit);

    /**
     * Uses the same userid query key as getMyFeeds and, like it, receives a bare JSON list of
     * DynamicListBean rather than the DynamicGroupBean wrapper that getFeeds uses.
     */
    @GET("feeds/hudong")
    Observable<List<DynamicListBean>> getInteractiveFeeds(@Query("after") long after,
                                                          @Query("limit") int limit,
                                                          @Query("userid") long userID);

    /**
     * Takes no user id, unlike getInteractiveFeeds and getMyFeeds, so the server has to work out
     * whose feeds to return from the request itself.
     */
    @GET("feeds/remindMe")
    Observable<List<DynamicListBean>> getRemindMeFeeds(@Query("after") long after,
                                                       @Query("limit") int limit);

    /**
     * 获取话题列表
     *
     * @param offset 偏移量
     * @param limit  数量
     */
    @GET("feeds/hot_talk")
    Observable<List<TalkListBean>> getHotTalks(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * 添加话题
     */
    @FormUrlEncoded
    @POST("feeds/addTalk")
    Observable<TalkListBean> addTalk(@Field("title") String title);

    /**
     * 搜索话题列表
     *
     * @param offset 偏移量
     * @param limit  数量
     */
    @GET("feeds/talk")
    Observable<List<TalkListBean>> searchTalks(@Query("title") String title, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 删除动态货币
     *
     * @param feed_id 动态ID
     */
    @DELETE("feeds/{feed_id}/currency")
    Observable<Object> deleteFeedCurrency(@Path("feed_id") long feed_id);

    /**
     * 转发列表
     */
    @GET("user/forwards")
    Observable<List<ForwardedBean>> getForwards(@Query("after") long after, @Query("limit") Integer limit);

    /**
     * 举报动态
     */
    @FormUrlEncoded
    @POST("feeds/{feed_id}/reports")
    Observable<Object> reportFeed(@Path("feed_id") String feed_id, @Field("reason") String reason);
}
