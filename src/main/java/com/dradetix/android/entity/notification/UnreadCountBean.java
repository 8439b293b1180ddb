package com.dradetix.android.entity.notification;

import com.dradetix.android.entity.account.UserInfoBean;

/**
 * One entry of an unread summary: who acted and when. time is "yyyy-MM-dd HH:mm:ss".
 */
public class UnreadCountBean {

    private String time;
    private UserInfoBean user;

    public String getTime() {
        return time;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
