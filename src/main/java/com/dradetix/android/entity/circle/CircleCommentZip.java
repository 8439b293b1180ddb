package com.dradetix.android.entity.circle;

import java.util.List;

/**
 * One page of a post's comments: the pinned ones and the regular ones. Either list may be null.
 * The repository edits both lists in place.
 */
public class CircleCommentZip {

    private List<CirclePostCommentBean> pinneds;
    private List<CirclePostCommentBean> comments;

    public List<CirclePostCommentBean> getPinneds() {
        return pinneds;
    }

    public List<CirclePostCommentBean> getComments() {
        return comments;
    }
}
