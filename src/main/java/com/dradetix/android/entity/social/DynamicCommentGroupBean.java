/*
 * Splits a post's comments into a pinned list and an ordinary list, so featured comments can be
 * shown apart from the rest. Either list stays null until it is set.
 */
package com.dradetix.android.entity.social;

import java.util.List;

public class DynamicCommentGroupBean {
    private List<DynamicCommentBean> pinneds;
    private List<DynamicCommentBean> comments;


    public List<DynamicCommentBean> getComments() {
        return comments;
    }

    public List<DynamicCommentBean> getPinneds() {
        return pinneds;
    }

    public void setComments(List<DynamicCommentBean> comments) {
        this.comments = comments;
    }

    public void setPinneds(List<DynamicCommentBean> pinneds) {
        this.pinneds = pinneds;
    }
}
