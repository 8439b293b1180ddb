/*
 * Row for a forwarded post: the base binds the sharer's header, text and actions, and
 * DynamicForwardView then draws the forwarded content from the same bean.
 */
package com.dradetix.android.ui.adapter.dynamic;

import android.content.Context;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DynamicShareAdapter extends DynamicBaseAdapter {
    public DynamicShareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_share;
    }

    @Override
    public void convert(ViewHolder holder, DynamicListBean bean, int position) {
        super.convert(holder, bean, position);

        DynamicForwardView forwardView = holder.getView(R.id.v_forward);
        forwardView.setupData(bean);
    }

    @Override
    public boolean isForViewType(DynamicListBean bean, int position) {
        // Any non-null forward_id is enough. The media and text delegates both require it to be
        // null, so none of the three claims the same post.
        return bean.getForward_id() != null;
    }
}
