package com.dradetix.android.entity.notification;

import com.dradetix.android.entity.account.UserInfoBean;

/**
 * A comment someone left on the current user's content. commentable is the commented item as
 * sent by the server; it is null when that item was deleted.
 */
public class CommentedBean {

    private Long id;
    private long user_id;
    private long target_user;
    private long reply_user;
    private long target_id;
    private Object commentable;
    private UserInfoBean commentUserInfo;
    /**
     * Set by initDelet(), not read from JSON.
     */
    private boolean isDelete;

    /**
     * Marks the entry deleted when the commented item is missing.
     */
    public void initDelet() {
        isDelete = commentable == null;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public Long getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public long getTarget_user() {
        return target_user;
    }

    public long getReply_user() {
        return reply_user;
    }

    public long getTarget_id() {
        return target_id;
    }

    public Object getCommentable() {
        return commentable;
    }

    public UserInfoBean getCommentUserInfo() {
        return commentUserInfo;
    }

    public void setCommentUserInfo(UserInfoBean commentUserInfo) {
        this.commentUserInfo = commentUserInfo;
    }
}
