package com.dradetix.android.repository;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.notification.CommentedBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;

import java.util.List;

/**
 * Joins lists fetched by separate requests.
 */
final class ListRepository {

    private ListRepository() {
    }

    /**
     * Gives each comment the user who wrote it, out of the users fetched for the comments' ids.
     */
    static void mergeLists(List comments, List users) {
        for (Object comment : comments) {
            CommentedBean bean = (CommentedBean) comment;
            for (Object user : users) {
                if (((ChatUserBean) user).getId() == bean.getUser_id()) {
                    bean.setCommentUserInfo(new UserInfoBean((ChatUserBean) user));
                    break;
                }
            }
        }
    }
}
