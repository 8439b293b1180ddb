/*
 * Read-only visit record with its id, a user id and the embedded user, exposing only getters.
 */
package com.dradetix.android.entity.social;

import com.dradetix.android.entity.account.UserInfoBean;

public class UserVisitBean {
    private int id;
    private int user_id;
    private UserInfoBean user;

    public int getId() {
        return id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public int getUser_id() {
        return user_id;
    }
}
