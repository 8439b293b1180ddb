package com.dradetix.android.entity.circle;

import java.io.Serializable;

/**
 * A circle (group). Serializable because it travels in Intent extras and fragment arguments;
 * joined and founder are CircleJoinedBean, which is Serializable too.
 */
public class CircleInfo implements Serializable {

    /**
     * Values of a member's role.
     */
    public enum CircleRole {
        FOUNDER("founder"),
        ADMINISTRATOR("administrator");

        public final String value;

        CircleRole(String value) {
            this.value = value;
        }
    }

    /**
     * Values of mode.
     */
    public enum CirclePayMode {
        PRIVATE("private"),
        PAID("paid");

        public final String value;

        CirclePayMode(String value) {
            this.value = value;
        }
    }

    private Long id;
    private String name;
    private String avatar;
    private String summary;
    private String location;
    private String mode;
    /**
     * The roles allowed to post, e.g. "member,administrator,founder".
     */
    private String permissions;
    private int audit;
    private int users_count;
    private int posts_count;
    private int blacklist_count;
    /**
     * The viewer's membership; null when the viewer has not joined.
     */
    private CircleJoinedBean joined;
    private CircleJoinedBean founder;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSummary() {
        return summary;
    }

    public String getLocation() {
        return location;
    }

    public String getMode() {
        return mode;
    }

    public String getPermissions() {
        return permissions;
    }

    public int getAudit() {
        return audit;
    }

    public int getUsers_count() {
        return users_count;
    }

    public void setUsers_count(int users_count) {
        this.users_count = users_count;
    }

    public int getPosts_count() {
        return posts_count;
    }

    public int getBlacklist_count() {
        return blacklist_count;
    }

    public CircleJoinedBean getJoined() {
        return joined;
    }

    public void setJoined(CircleJoinedBean joined) {
        this.joined = joined;
    }

    public CircleJoinedBean getFounder() {
        return founder;
    }
}
