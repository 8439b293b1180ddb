package com.dradetix.android.entity.notification;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;

/**
 * A request to join a chat group (group is set) or to become a friend. Times are
 * "yyyy-MM-dd HH:mm:ss".
 */
public class GroupOrFriendReviewBean {

    private String created_at;
    private String time;
    private UserInfoBean user;
    private ChatGroupBean group;

    public String getCreated_at() {
        return created_at;
    }

    public String getTime() {
        return time;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public ChatGroupBean getGroup() {
        return group;
    }
}
