/*
 * Stateless mapper that calls handleData on each post of a list in place and emits the same list,
 * so a single shared instance serves every post stream.
 */
package com.dradetix.android.repository;

import com.dradetix.android.entity.circle.CirclePostListBean;

import io.reactivex.functions.Function;

import java.util.List;

public final class PostListDataHandler implements Function<List<CirclePostListBean>, List<CirclePostListBean>> {

    /**
     * The private constructor leaves this as the only instance.
     */
    public static final PostListDataHandler INSTANCE = new PostListDataHandler();

    private PostListDataHandler() {
    }

    @Override
    public List<CirclePostListBean> apply(List<CirclePostListBean> postListBeans) throws Exception {
        for (CirclePostListBean postListBean : postListBeans) {
            postListBean.handleData();
        }
        return postListBeans;
    }
}
