/*
 * Carries two separate lists, one of chat groups and one of chat users, read and written through
 * plain accessors with no checks. Either list stays null until its setter runs.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;

import java.util.List;

public class StickConversationBean {
    private List<ChatGroupBean> chatGroupBean;
    private List<ChatUserBean> userInfoBean;

    public List<ChatGroupBean> getChatGroupBean() {
        return chatGroupBean;
    }

    public void setChatGroupBean(List<ChatGroupBean> chatGroupBean) {
        this.chatGroupBean = chatGroupBean;
    }

    public List<ChatUserBean> getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(List<ChatUserBean> userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
