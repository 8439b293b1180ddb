package com.dradetix.android.api;

import com.dradetix.android.entity.im.ChatGroupAdminType;
import com.dradetix.android.entity.im.ChatGroupClassifyBean;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.entity.im.CreateChatGroupBean;
import com.dradetix.android.entity.im.CurrencyBalanceBean;
import com.dradetix.android.entity.im.GroupParentBean;
import com.dradetix.android.entity.im.IMInfoBean;
import com.dradetix.android.entity.im.NoticeItemBean;
import com.dradetix.android.entity.im.OrgListBean;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.im.RedPacketRecordBean;
import com.dradetix.android.entity.im.StickConversationBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.objectbox.FriendInfoBean;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * IM 接口
 * 群组 用户 好友
 */
public interface ImApi {

    /**
     * 获取 用户 信息
     *
     * @param userId
     * @param username    模糊搜索
     * @param since       取此ID开始的数据
     * @param order       排序,最近创建=>desc，最早创建=>asc
     * @param count       获取的条数
     */
    @GET("users")
    Observable<List<ChatUserBean>> getChatUsers(@Query("id") String userId, @Query("name") String username, @Query("since") Integer since, @Query("order") String order, @Query("limit") Integer count);

    /**
     * 获取群 信息
     *
     * @param imGroupId 精确查询
     */
    @GET("easemob/groups")
    Observable<List<ChatGroupBean>> getGroups(@Query("im_group_id") String imGroupId);

    /**
     * 群组 详情
     */
    @GET("easemob/group/groupinfo")
    Observable<ChatGroupDetailsBean> getGroupInfo(@Query("im_group_id") String imGroupId);

    /**
     * 创建组
     */
    @POST("easemob/group")
    Observable<ChatGroupDetailsBean> createGroup(@Body CreateChatGroupBean params);

    /**
     * 修改群组
     */
    @PATCH("easemob/group")
    Observable<Object> updateGroup(@Body Map<String, Object> params);

    /**
     * 群组 删除
     *
     * @param imGroupId 群组id
     */
    @DELETE("easemob/group")
    Observable<Object> deleteGroup(@Query("im_group_id") String imGroupId);

    /**
     * 群组 公告列表
     *
     * @param imGroupId 群组id
     */
    @GET("easemob/group/findnotice")
    Observable<List<NoticeItemBean>> getGroupNotices(@Query("im_group_id") String imGroupId);

    /**
     * 管理员删除公告
     *
     * @param noticeId 公告id
     */
    @DELETE("easemob/group/delnotice")
    Observable<Object> deleteGroupNotice(@Query("notice_id") String noticeId);

    /**
     * 管理员添加公告
     *
     * @param id      公告id
     * @param title   公告标题
     * @param content 公告内容
     * @param members 作者
     */
    @POST("easemob/group/addnotice")
    Observable<Object> addGroupNotice(@Query("id") String id, @Query("title") String title, @Query("content") String content, @Query("author") String members);

    /**
     * 管理员修改公告
     *
     * @param id      公告id
     * @param title   公告标题
     * @param content 公告内容
     * @param members 作者
     */
    @PATCH("easemob/group/updatenotice")
    Observable<Object> updateGroupNotice(@Query("notice_id") String id, @Query("title") String title, @Query("content") String content, @Query("author") String members);

    /**
     * 群组 置顶
     */
    @GET("easemob/group/addstick")
    Observable<Object> addGroupStick(@Query("stick_id") String id, @Query("author") String members);

    /**
     * 群组 取消置顶
     */
    @GET("easemob/group/delstick")
    Observable<Object> removeGroupStick(@Query("stick_id") String id, @Query("author") String id2);

    /**
     * 群组 置顶列表
     */
    @GET("easemob/group/getsticknews")
    Observable<StickConversationBean> getStickConversations();

    /**
     * 同步 退出群组
     *
     * @param imGroupId 群组id
     */
    @GET("easemob/synExitGroup")
    Observable<Object> syncExitGroup(@Query("im_group_id") String imGroupId);

    /**
     * 群组 设置 消息接收通知
     *
     * @param imGroupId        群组 id
     * @param emIgnoreRemarks 消息接收通知
     */
    @POST("easemob/group/setMessageConfig")
    Observable<Object> setMessageConfig(@Query("im_group_id") String imGroupId, @Query("em_ignore_notification") int emIgnoreRemarks);

    /**
     * 获取 好友 信息
     */
    @GET("user/friends/idListInfo")
    Observable<List<FriendInfoBean>> getFriendIds();

    /**
     * 群组 添加成员
     */
    @POST("easemob/group/member")
    Observable<Object> addGroupMember(@Query("im_group_id") String imGroupId, @Query("members") String groupMembers);

    /**
     * 群组 成员验证
     */
    @POST("easemob/group/memberVerify")
    Observable<Object> verifyGroupMember(@Query("im_group_id") String imGroupId, @Query("information") String information, @Query("type") String type);

    /**
     * 群组 踢人
     */
    @DELETE("easemob/group/member")
    Observable<String> deleteGroupMember(@Query("im_group_id") String imGroupId, @Query("members") String groupMembers);

    /**
     * 禁言
     *
     * @param imGroupId
     * @param userId
     * @param id 禁言时长
     * @param members
     */
    @GET("easemob/group/addmute")
    Observable<Object> addGroupMute(@Query("im_group_id") String imGroupId, @Query("user_id") String userId, @Query("times") String id, @Query("members") String members);

    /**
     * 解除禁言
     *
     * @param imGroupId
     * @param userId
     * @param id  被禁言的用户id
     */
    @GET("easemob/group/removemute")
    Observable<Object> removeGroupMute(@Query("im_group_id") String imGroupId, @Query("user_id") String userId, @Query("members") String id);

    /**
     * 获取 管理员
     */
    @GET("easemob/group/getadmin")
    Observable<List<ChatGroupAdminType>> getGroupAdmins(@Query("im_group_id") String imGroupId);

    /**
     * 添加管理员
     *
     * @param imGroupId
     * @param adminId  被设置管理员的成员id
     * @param id  管理员类型
     */
    @GET("easemob/group/addadmin")
    Observable<Object> addGroupAdmin(@Query("im_group_id") String imGroupId, @Query("admin_id") long adminId, @Query("admin_type") int id);

    /**
     * 移除管理员
     *
     * @param imGroupId
     * @param id
     * @param type 管理员类型
     */
    @GET("easemob/group/removeadmin")
    Observable<Object> removeGroupAdmin(@Query("im_group_id") String imGroupId, @Query("admin_id") long id, @Query("admin_type") int type);

    /**
     * 好友管理
     *
     * @param id 好友设置
     */
    @POST("user/resetFriendsSet")
    Observable<Object> resetFriendsSet(@Query("friends_set") int id);

    /**
     * 添加好友
     *
     * @param id          好友id
     * @param information 备注
     * @param members     类型
     */
    @PUT("user/friends/add")
    Observable<Object> addFriend(@Query("friend_user_id") long id, @Query("information") String information, @Query("type") String members);

    /**
     * 删除好友
     */
    @DELETE("user/friends/delete")
    Observable<Object> deleteFriend(@Query("friend_user_id") String user_id);

    /**
     * 官方群
     */
    @GET("easemob/group/getOfficialGroupMy")
    Observable<List<GroupParentBean>> getOfficialGroups();

    /**
     * im 公司分类
     */
    @GET("easemob/organize")
    Observable<List<OrgListBean>> getOrganizations(@Query("offset") int offset, @Query("limit") Integer limit, @Query("keyword") String keyword);

    /**
     * im 群分类
     */
    @GET("easemob/bigGroupcatesList")
    Observable<List<ChatGroupClassifyBean>> getGroupClassifies();

    /**
     * 获取 IM 密码
     */
    @GET("easemob/password")
    Observable<IMInfoBean> getImPassword();

    /**
     * 用户货币余额
     */
    @GET("redPacket/getBcCurrency")
    Observable<List<CurrencyBalanceBean>> getCurrencyBalances();

    /**
     * 发红包
     */
    @POST("redPacket/redInformation")
    Observable<BaseResponse<String>> sendRedPacket(@Body Map<String, Object> params);

    /**
     * 群组 搜索
     */
    @GET("easemob/group/search")
    Observable<List<ChatGroupBean>> searchGroups(@Query("name") String name,
                                                 @Query("page") int page,
                                                 @Query("per_page") int per_page,
                                                 @Query("is_block") boolean isblock);

    /**
     * 设置群隐私
     */
    @POST("easemob/group/setPrivacy")
    Observable<Object> setGroupPrivacy(@Query("im_group_id") String im_group_id,@Query("privacy") int privacy);

    /**
     * 领取红包
     */
    @POST("redPacket/getRedPacket")
    Observable<BaseResponse<Double>> getRedPacket(@Query("hb_item_id") String hb_item_id);

    /**
     * 红包明细
     */
    @GET("redPacket/getHbDetail")
    Observable<RedPacketBean> getRedPacketDetail(@Query("id") String id, @Query("front") int front, @Query("after") Long after, @Query("limit") Integer limit);

    /**
     * 红包记录
     */
    @GET("redPacket/getHbRecord")
    Observable<RedPacketRecordBean> getRedPacketRecords(@Query("year") int year, @Query("page") Integer page, @Query("limit") Integer limit);

}
