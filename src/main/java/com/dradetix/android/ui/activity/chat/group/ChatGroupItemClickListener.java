/*
 * Opens the details screen of a group tapped in the search results. The tapped position indexes
 * the delegate's data list, so the adapter this listener is attached to must be built on that same
 * list.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class ChatGroupItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final ChatGroupListDelegate listDelegate;

    ChatGroupItemClickListener(ChatGroupListDelegate listDelegate) {
        this.listDelegate = listDelegate;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        ChatGroupBean groupBean = listDelegate.getDataList().get(position);
        // Only the group id is passed on, and the details screen is started from the delegate's
        // activity.
        ChatGroupDetailsNotInActivity.start(listDelegate.activity, groupBean.getId());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
