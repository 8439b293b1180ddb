/*
 * A read-only comment record: every field except pinned and user has only a getter, so those
 * values stay as the object was first filled, while the caller may change the two set fields
 * afterwards.
 */
package com.dradetix.android.entity.circle;

import com.dradetix.android.entity.objectbox.ChatUserBean;

/**
 * A comment on a circle post. pinned and user (the author) are set locally by the repository, not read from JSON.
 */
public class CirclePostCommentBean {

    /**
     * A boxed Long, so the id stays null when nothing assigns it, unlike the three primitive ids
     * below.
     */
    private Long id;
    /**
     * Primitive longs, so an id absent from the reply reads as 0 rather than null.
     */
    private long user_id;
    private long reply_to_user_id;
    private long to_user_id;
    private boolean pinned;

    private String body;

    private String created_at;

    private ChatUserBean user;

    public Long getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public long getReply_to_user_id() {
        return reply_to_user_id;
    }

    public long getTo_user_id() {
        return to_user_id;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getBody() {
        return body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ChatUserBean getUser() {
        return user;
    }

    public void setUser(ChatUserBean user) {
        this.user = user;
    }
}
