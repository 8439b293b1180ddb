/*
 * Declares the Retrofit endpoints for circles: browsing categories, recommended and joined
 * circles, reading a circle's detail and posts, listing a post's comments, leaving a circle,
 * applying for a currency circle and publishing a post. Each method returns an RxJava Observable
 * that issues its request on subscription. List endpoints page by offset and limit, while comments
 * page by an after cursor.
 */
package com.dradetix.android.api;

import com.dradetix.android.entity.circle.CircleCommentZip;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CirclePostBean;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.entity.circle.CircleTypeBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CircleApi {


    //圈子的分类列表
    @GET("plus-group/categories")
    Observable<List<CircleTypeBean>> getCategories(@Query("offset") int offset,
                                                   @Query("limit") int limit);

    //利用分类id进入（点击）对应的圈子列表
    @GET("plus-group/categories/{category_id}/groups")
    Observable<List<CircleInfo>> getCategoryGroups(@Path("category_id") long sourceGroupId,
                                                   @Query("limit") Integer limit,
                                                   @Query("offset") int offset);

    //推荐的圈子列表
    @GET("plus-group/recommend/groups")
    Observable<List<CircleInfo>> getRecommendedGroups(@Query("limit") Integer limit,
                                                      @Query("offset") int offset,
                                                      @Query("type") String type);

    //加入的圈子列表
    @GET("plus-group/user-groups")
    Observable<List<CircleInfo>> getUserGroups(@Query("limit") Integer limit,
                                               @Query("offset") Integer offset,
                                               @Query("type") String type);

    //查看圈子详情
    @GET("plus-group/groups/{circle_id}")
    Observable<CircleInfo> getGroupDetail(@Path("circle_id") long circleId);

    //圈子动态列表
    @GET("plus-group/groups/{circle_id}/posts")
    Observable<CirclePostBean> getGroupPosts(@Path("circle_id") long circleId,
                                             @Query("limit") Integer limit,
                                             @Query("offset") int offset,
                                             @Query("type") String type);

    //圈子动态帖子内容
    @GET("plus-group/groups/{circle_id}/posts/{post_id}")
    Observable<CirclePostListBean> getPostDetail(@Path("circle_id") long circleId,
                                                 @Path("post_id") long postId);

    //动态的评论列表
    @GET("plus-group/group-posts/{post_id}/comments")
    Observable<CircleCommentZip> getPostComments(@Path("post_id") long postId,
                                                 @Query("limit") Integer limit,
                                                 @Query("after") long after);

    //退出圈子
    @DELETE("plus-group/groups/{circle_id}/exit")
    Observable<Object> exitGroup(@Path("circle_id") long circleId);

    //申请货币圈
    @PUT("plus-group/currency-groups/{circle_id}")
    Observable<Object> updateCurrencyGroup(@Path("circle_id") long circleId);

    //圈子发帖
    @POST("plus-group/groups/{circle_id}/posts")
    Observable<BaseResponse<CirclePostListBean>> createPost(@Path("circle_id") long circleId,
                                                            @Body RequestBody body);

}
