/*
 * Holds one circle membership as plain data: the member and circle ids, the role string, the audit
 * and disabled codes, and the member's user. The enums give names to the known int codes. Each
 * field is Serializable, so the bean can travel inside a CircleInfo.
 */
package com.dradetix.android.entity.circle;

import com.dradetix.android.entity.account.UserInfoBean;

import java.io.Serializable;

/**
 * A membership of a circle: who, which circle, the role and the audit state.
 */
public class CircleJoinedBean implements Serializable {

    /**
     * Values of audit.
     */
    public enum AuditStatus {
        /**
         * A new or role-only bean keeps audit at its default 0, so it reads as REVIEWING.
         */
        REVIEWING(0),
        PASS(1),
        REJECTED(2);

        public final int value;

        AuditStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Values of disabled; 1 means the member is blacklisted.
     */
    public enum DisableStatus {
        /**
         * The only named value, so a check compares getDisabled() with NORMAL.value; 1 has no
         * constant.
         */
        NORMAL(0);

        public final int value;

        DisableStatus(int value) {
            this.value = value;
        }
    }

    private int user_id;
    private int group_id;
    /**
     * "founder", "administrator", "member" or "blacklist".
     */
    private String role;
    private int audit;
    private int disabled;
    private UserInfoBean user;

    public CircleJoinedBean() {
    }

    /**
     * Ids, audit and disabled stay 0 here, so the bean reads as REVIEWING and NORMAL until they
     * are set.
     */
    public CircleJoinedBean(String role) {
        this.role = role;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public int getDisabled() {
        return disabled;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
