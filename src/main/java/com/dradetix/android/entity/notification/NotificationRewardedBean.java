package com.dradetix.android.entity.notification;

import com.dradetix.android.entity.account.UserInfoBean;

/**
 * One reward the current user received: who gave it, how much and when.
 */
public class NotificationRewardedBean {

    private double amount;
    private String created_at;
    private UserInfoBean user;

    public double getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
