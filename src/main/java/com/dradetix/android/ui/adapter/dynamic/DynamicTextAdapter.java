/*
 * Plain row for posts without images, video or forward data, using the base layout and binding
 * unchanged.
 */
package com.dradetix.android.ui.adapter.dynamic;

import android.content.Context;

import com.dradetix.android.entity.social.DynamicListBean;

public class DynamicTextAdapter extends DynamicBaseAdapter {
    public DynamicTextAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(DynamicListBean bean, int position) {
        // A post with id 0 is not claimed here, even if it has no media or forward data.
        return 0 != bean.getId()
                && (bean.getImages() == null || bean.getImages().isEmpty())
                && bean.getVideo() == null
                && bean.getForward_id() == null && bean.getForward_data() == null;
    }
}
