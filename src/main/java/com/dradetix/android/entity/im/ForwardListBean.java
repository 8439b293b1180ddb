/*
 * Wraps either a user or a group as a forward target, plus a selection flag. Each getter checks
 * user first and then group, so when both are set the user wins.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.hyphenate.chat.EMMessage;

import java.util.Locale;

public class ForwardListBean {

    public ChatUserBean user;
    public ChatGroupBean group;
    public boolean selected;

    public String getAvatar() {
        if (null != user) {
            return user.getAvatar();
        } else if (null != group) {
            return group.getGroup_face();
        }

        return "";
    }

    /**
     * Returns null when neither is set, unlike the String getters, which return an empty string in
     * that case.
     */
    public EMMessage.ChatType getChatType() {
        if (null != user) {
            return EMMessage.ChatType.Chat;
        } else if (null != group) {
            return EMMessage.ChatType.GroupChat;
        }

        return null;
    }

    public String getName() {
        if (null != user) {
            return user.getNickname();
        } else if (null != group) {
            // Appends the member count in parentheses; e.g. a group named Team with 12 members
            // gives Team(12).
            return String.format(Locale.getDefault(), "%s(%d)", group.getName(), group.getAffiliations_count());
        }

        return "";
    }

    public String getTo() {
        if (null != user) {
            // A user's numeric id is turned into text, while a group's id is returned as it is.
            return String.valueOf(user.getId());
        } else if (null != group) {
            return group.getId();
        }

        return "";
    }
}
