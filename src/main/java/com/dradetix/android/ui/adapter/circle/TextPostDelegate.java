/*
 * Binds circle posts that have an id and no images, with the base text layout and binding left
 * unchanged.
 */
package com.dradetix.android.ui.adapter.circle;

import android.content.Context;

import com.dradetix.android.entity.circle.CirclePostListBean;

/**
 *
 * description：动态列表item，纯文本的
 */
public class TextPostDelegate extends PostItemDelegate {

    public TextPostDelegate(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(CirclePostListBean item, int position) {
        // A null or empty image list qualifies, but a post with a null id and no images matches
        // neither this delegate nor MediaPostDelegate.
        return item.getId() != null && (item.getImages() == null || item.getImages().isEmpty());
    }
}
