/*
 * Search row for a forwarded post: the base binds the sharer's header, body and actions, then
 * DynamicForwardView draws the forwarded post from the wrapped bean.
 */
package com.dradetix.android.ui.adapter.search;

import android.content.Context;

import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SearchDynamicShareAdapter extends SearchDynamicBaseAdapter {
    public SearchDynamicShareAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_share_search;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean dynamicBeanSearch, int position) {
        super.convert(holder, dynamicBeanSearch, position);

        DynamicForwardView forwardView = holder.getView(R.id.v_forward);
        forwardView.setupData(dynamicBeanSearch.getDynamicListBean());
    }

    @Override
    public boolean isForViewType(SearchItemBean dynamicBeanSearch, int position) {
        // Type is checked first, so only type-1 items have their post examined. Any non-null
        // forward_id is enough, and the media row rejects such posts, so the two never claim the
        // same item.
        return dynamicBeanSearch.getType() == 1 && dynamicBeanSearch.getDynamicListBean().getForward_id() != null;
    }
}
