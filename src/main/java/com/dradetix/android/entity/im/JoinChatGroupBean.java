/*
 * Carries only a group id, fixed at construction because there is no setter.
 */
package com.dradetix.android.entity.im;

public class JoinChatGroupBean {

    private String groupId;

    public JoinChatGroupBean(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
