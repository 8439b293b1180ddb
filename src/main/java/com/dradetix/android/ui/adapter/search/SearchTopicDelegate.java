/*
 * Binds type 3 search results as topics that show the topic bean's title. A tap opens the topic
 * details screen for that same bean.
 */
package com.dradetix.android.ui.adapter.search;

import android.view.View;

import com.dradetix.android.entity.search.SearchItemBean;
import com.dradetix.android.ui.activity.social.topic.TopicDetailsActivity;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SearchTopicDelegate implements ItemViewDelegate<SearchItemBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_serach_topic;
    }

    @Override
    public boolean isForViewType(SearchItemBean item, int position) {
        // Type 3 is this delegate's only test. No other field of the item is checked.
        return item.getType() == 3;
    }

    @Override
    public void convert(ViewHolder holder, SearchItemBean item, int position) {
        holder.setText(R.id.tv_name, item.getTalkListBean().getTitle());

        holder.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean is passed on, not just its id, so the details screen gets the
                // title and other fields as they came from search.
                TopicDetailsActivity.start(item.getTalkListBean());
            }
        });
    }
}
