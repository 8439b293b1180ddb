/*
 * Binds type 11 search rows as section headers that show the header bean's name. The header at
 * layout position 0 has its container margins cleared, so the list's first header sits flush at
 * the top.
 */
package com.dradetix.android.ui.adapter.search;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.search.SearchItemBean;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SearchHeaderDelegate implements ItemViewDelegate<SearchItemBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_serach_header;
    }

    @Override
    public boolean isForViewType(SearchItemBean item, int position) {
        return item.getType() == 11;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean item, int position) {
        RelativeLayout rl_container = (RelativeLayout) holder.getView(R.id.rl_container);
        holder.setText(R.id.tv_name, item.getSearchHeaderBean().getName());

        // Only position 0 is changed. Headers further down keep the margins their layout gives
        // them.
        if (0 == holder.getLayoutPosition()) {
            ((RecyclerView.LayoutParams) rl_container.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }
}
