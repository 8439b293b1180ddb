/*
 * Extends a chat user with a role code, one of the three constants below, and its own user id,
 * which takes over from the inherited id once it is set.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.objectbox.ChatUserBean;

public class ChatGroupAdminType extends ChatUserBean {

    /**
     * 管理员
     */
    public static final int ADMIN_TYPE = 1;
    /**
     * 主持人
     */
    public static final int COMPERE_TYPE = 2;
    /**
     * 讲者
     */
    public static final int LECTURER_TYPE = 3;
    private int admin_type;
    private long user_id;

    public ChatGroupAdminType(String name) {
        super(name);
    }

    public int getAdmin_type() {
        return admin_type;
    }

    @Override
    public long getUser_id() {
        // Zero counts as unset, so the inherited id is used instead; e.g. user_id 0 with an
        // inherited id of 42 returns 42, while user_id 7 returns 7.
        return 0 == user_id ? super.getUser_id() : user_id;
    }

    public void setAdmin_type(int admin_type) {
        this.admin_type = admin_type;
    }
}
