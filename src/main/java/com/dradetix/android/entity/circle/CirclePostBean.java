package com.dradetix.android.entity.circle;

import java.util.List;

/**
 * One page of a circle's posts: the pinned ones and the regular ones.
 */
public class CirclePostBean {

    private List<CirclePostListBean> pinneds;
    private List<CirclePostListBean> posts;

    public List<CirclePostListBean> getPinneds() {
        return pinneds;
    }

    public List<CirclePostListBean> getPosts() {
        return posts;
    }
}
