/*
 * Carries one comment on a post, together with its author, the user it answers, a reply count and
 * a pinned flag. Sub-comments nest as the same type in follow, so a main comment and its replies
 * form a small tree. getCommentUser and getReplyUser prefer the embedded UserInfoBean and
 * otherwise look the user up by id through AdvertManager. The plain getters return the raw fields,
 * which may be null.
 */
package com.dradetix.android.entity.social;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.util.manager.AdvertManager;

import java.io.Serializable;
import java.util.List;

public class DynamicCommentBean implements Serializable {

    private long commentable_id;
    private String created_at;
    private String updated_at;
    private String body;
    private long id;
    private long user_id;
    private long target_user;
    private UserInfoBean user;

    private int reply_num;
    private long comments_follow_id;// 主评论id
    private UserInfoBean reply;
    private List<DynamicCommentBean> follow; // 子评论
    private boolean pinned; // 是否是精选评论
    private long reply_user;// 被回复评论的用户id

    public String getBody() {
        return body;
    }

    /**
     * Falls back to a lookup by user_id when no user object came with the comment, so callers
     * still get a user. getUser returns the raw field and may give null.
     */
    public UserInfoBean getCommentUser() {
        return user == null ? AdvertManager.getInstance().getUserInfo(user_id) : user;
    }

    public long getCommentable_id() {
        return commentable_id;
    }

    public long getComments_follow_id() {
        return comments_follow_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<DynamicCommentBean> getFollow() {
        return follow;
    }

    public long getId() {
        return id;
    }

    /**
     * Raw replied-to user, possibly null; getReplyUser adds the lookup by id.
     */
    public UserInfoBean getReply() {
        return reply;
    }

    public UserInfoBean getReplyUser() {
        // Same fallback as getCommentUser, but keyed by reply_user instead of user_id.
        return reply == null ? AdvertManager.getInstance().getUserInfo(reply_user) : reply;
    }

    public int getReply_num() {
        return reply_num;
    }

    /**
     * Returns reply_user, the same value as getReply_user.
     */
    public long getReply_to_user_id() {
        return reply_user;
    }

    public long getReply_user() {
        return reply_user;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public long getUser_id() {
        return user_id;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCommentable_id(long commentable_id) {
        this.commentable_id = commentable_id;
    }

    public void setComments_follow_id(long comments_follow_id) {
        this.comments_follow_id = comments_follow_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFollow(List<DynamicCommentBean> follow) {
        this.follow = follow;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setReply(UserInfoBean reply) {
        this.reply = reply;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public void setReply_user(long reply_user) {
        this.reply_user = reply_user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
