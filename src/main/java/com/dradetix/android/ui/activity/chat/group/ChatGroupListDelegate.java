/*
 * Drives the paged group search list for SearchChatGroupActivity. loadData asks ChatGroupService
 * for groups matching the activity's current search text. ChatGroupLoadObserver hands the result
 * or the error back to this delegate with the refresh flag of that request. Each row shows the
 * group picture and the name followed by the member count, and a tap opens that group's details
 * through ChatGroupItemClickListener.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.repository.ChatGroupService;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.network.service.ServiceFactory;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Locale;

class ChatGroupListDelegate extends BaseRefreshListFragment<ChatGroupBean> {

    /**
     * Supplies both the context for the rows and the keyword for every search request.
     */
    final SearchChatGroupActivity activity;

    ChatGroupListDelegate(SearchChatGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        MultiItemTypeAdapter<ChatGroupBean> adapter = new CommonAdapter<ChatGroupBean>(activity, R.layout.item_chat_group_list, dataList) {
            @Override
            protected void convert(ViewHolder holder, ChatGroupBean bean, int position) {
                MediaUtils.loadImage((ImageView) holder.getView(R.id.iv_group_head), bean.getGroup_face());
                // The name and count are joined as name(count). For example, a group named Team
                // with 12 members shows Team(12).
                holder.setText(R.id.tv_name, String.format(Locale.getDefault(), "%s(%d)",
                        bean.getName(), bean.getAffiliations_count()));
            }
        };
        adapter.setOnItemClickListener(new ChatGroupItemClickListener(this));
        return adapter;
    }

    @Override
    public void loadData(final boolean refresh) {

        // The keyword is read at call time, so each reload searches with whatever is in the search
        // box at that moment.
        ServiceFactory.create(ChatGroupService.class)
                .searchChatGroups(activity.getKeyword(), getPageIndex(), getPageSize(), true)
                .subscribe(new ChatGroupLoadObserver(this, activity, refresh));
    }

    @Override
    public boolean isDataEmpty() {
        // Always false, whatever has been loaded.
        return false;
    }
}
