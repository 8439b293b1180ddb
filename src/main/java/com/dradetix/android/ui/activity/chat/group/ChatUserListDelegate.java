/*
 * Connects a ChatUserListActivity to the shared refresh-list base. The enable flags are read from
 * the activity's overrides. The adapter is built with the activity's row layout and the shared
 * dataList, and gets a click listener. loadData subscribes a ChatUserListCallback to the
 * activity's request observable.
 */
package com.dradetix.android.ui.activity.chat.group;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class ChatUserListDelegate extends BaseRefreshListFragment<ChatUserBean> {
    final ChatUserListActivity listActivity;

    ChatUserListDelegate(ChatUserListActivity activity) {
        this.listActivity = activity;
    }

    @Override
    public boolean isRefreshEnabled() {
        return listActivity.isEnableRefreshOverride();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return listActivity.isEnableLoadMoreOverride();
    }

    @Override
    public boolean isDataEmpty() {
        // isDataEmpty returns the activity's isLazyLoadOverride value, which is false unless a
        // subclass changes it.
        return listActivity.isLazyLoadOverride();
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        MultiItemTypeAdapter adapter = new ChatUserListAdapter(this, context, listActivity.getAdapterLayoutId(), dataList);
        adapter.setOnItemClickListener(new ChatUserItemClickListener(this));
        return adapter;
    }

    @Override
    public void loadData(boolean isFirstPage) {
        // The activity is passed both as BaseView and as ProgressView. isFirstPage becomes the
        // callback's isRefresh flag.
        listActivity.getRequestObservable()
                .subscribe(new ChatUserListCallback(this, listActivity, listActivity, isFirstPage));
    }
}
