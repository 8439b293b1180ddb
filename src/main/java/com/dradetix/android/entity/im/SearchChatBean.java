/*
 * Wraps either a user or a chat group as one selectable search result and maps id, avatar and name
 * to whichever of the two types it holds; a null or other payload makes those three getters return
 * null.
 */
package com.dradetix.android.entity.im;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;

public class SearchChatBean<T> {
    private T data;
    private boolean selected;

    public SearchChatBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Only a group payload counts as a group chat, so a user or a null payload returns false.
     */
    public boolean isGroupChat() {
        return getData() instanceof ChatGroupBean;
    }

    public String getChatId() {
        // Users supply their user id and groups their own id; both become strings so callers can
        // treat either kind alike.
        if (getData() instanceof UserInfoBean) {
            return String.valueOf(((UserInfoBean) getData()).getUser_id());
        } else if (getData() instanceof ChatGroupBean) {
            return String.valueOf(((ChatGroupBean) getData()).getId());
        }
        return null;
    }

    public String getAvatar() {
        if (getData() instanceof UserInfoBean) {
            return ((UserInfoBean) getData()).getAvatar();
        } else if (getData() instanceof ChatGroupBean) {
            return ((ChatGroupBean) getData()).getGroup_face();
        }
        return null;
    }

    public String getName() {
        if (getData() instanceof UserInfoBean) {
            return ((UserInfoBean) getData()).getName();
        } else if (getData() instanceof ChatGroupBean) {
            // A group's name gets its affiliations count in brackets, so a group named Team with a
            // count of 5 shows as Team(5).
            return ((ChatGroupBean) getData()).getName() + "(" + ((ChatGroupBean) getData()).getAffiliations_count() + ")";
        }
        return null;
    }
}
