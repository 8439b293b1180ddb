package com.dradetix.android.entity.circle;

/**
 * A comment on a circle post. pinned is set locally by the repository, not read from JSON.
 */
public class CirclePostCommentBean {

    private Long id;
    private long user_id;
    private long reply_to_user_id;
    private long to_user_id;
    private boolean pinned;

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
}
