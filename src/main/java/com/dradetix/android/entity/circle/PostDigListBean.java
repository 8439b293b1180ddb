/*
 * Holds one like record: its own id, the liked item's id and type, a target user, the liking user
 * and created and updated times kept as strings, each with a plain getter and setter. It extends
 * MaxIdHolder and is Serializable, so whole instances can go through Java serialization.
 */
package com.dradetix.android.entity.circle;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.baseproject.app.MaxIdHolder;

import java.io.Serializable;

public class PostDigListBean extends MaxIdHolder implements Serializable {

    private String created_at;
    private Long id;
    /**
     * Boxed Long rather than long, so an absent value stays null instead of becoming zero; the
     * same holds for id, target_user and user_id, and unboxing any of them into a long without a
     * null check throws NullPointerException.
     */
    private Long likeable_id;
    private String likeable_type;
    private Long target_user;
    private String updated_at;
    private Long user_id;

    private UserInfoBean diggUserInfo;

    private UserInfoBean targetUserInfo;

    public String getCreated_at() {
        return created_at;
    }

    public Long getId() {
        return id;
    }

    public Long getLikeable_id() {
        return likeable_id;
    }

    public String getLikeable_type() {
        return likeable_type;
    }

    public Long getTarget_user() {
        return target_user;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLikeable_id(Long likeable_id) {
        this.likeable_id = likeable_id;
    }

    public void setLikeable_type(String likeable_type) {
        this.likeable_type = likeable_type;
    }

    public void setTarget_user(Long target_user) {
        this.target_user = target_user;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

}
