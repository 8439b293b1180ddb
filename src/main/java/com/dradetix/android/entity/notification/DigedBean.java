package com.dradetix.android.entity.notification;

/**
 * A like on one of the current user's items. likeable is the liked item as sent by the server;
 * it is null when that item was deleted. ForwardedBean reuses this class and overrides the
 * likeable accessors, so initDelet() goes through getLikeable().
 */
public class DigedBean {

    private long id;
    private long user_id;
    private long target_user;
    private Long likeable_id;
    private String likeable_type;
    private Object likeable;
    /**
     * Set by initDelet(), not read from JSON.
     */
    private boolean isDelete;

    /**
     * Marks the entry deleted when the liked item is missing.
     */
    public void initDelet() {
        isDelete = getLikeable() == null;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public long getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public long getTarget_user() {
        return target_user;
    }

    public Long getLikeable_id() {
        return likeable_id;
    }

    public void setLikeable_id(Long likeable_id) {
        this.likeable_id = likeable_id;
    }

    public String getLikeable_type() {
        return likeable_type;
    }

    public void setLikeable_type(String likeable_type) {
        this.likeable_type = likeable_type;
    }

    public Object getLikeable() {
        return likeable;
    }

    public void setLikeable(Object likeable) {
        this.likeable = likeable;
    }
}
