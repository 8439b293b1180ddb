/*
 * Picks the search rows of type 1 whose post has a non-zero id and carries no images, video,
 * forward id or forward data, on top of SearchDynamicBaseAdapter built with the given context.
 */
package com.dradetix.android.ui.adapter.search;

import android.content.Context;

import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.entity.social.DynamicListBean;

public class SearchDynamicDelegate extends SearchDynamicBaseAdapter {
    public SearchDynamicDelegate(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(SearchItemBean item, int position) {
        DynamicListBean data = item.getDynamicListBean();
        // The && chain stops at the type test, so getId and the other getters on the dynamic bean
        // run only for type 1 items.
        return item.getType() == 1
                && 0 != data.getId()
                && (null == data.getImages() || data.getImages().isEmpty())
                && null == data.getVideo()
                && null == data.getForward_id()
                && null == data.getForward_data();
    }
}
