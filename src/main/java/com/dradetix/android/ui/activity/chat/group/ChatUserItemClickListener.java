/*
 * Passes row taps from the adapter to the owning activity's onChatUserItemSelect, with the tapped
 * position and the item at that position in the delegate's data list. Long presses return false
 * and are not consumed.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class ChatUserItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final ChatUserListDelegate delegate;

    ChatUserItemClickListener(ChatUserListDelegate listDelegate) {
        this.delegate = listDelegate;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // position indexes the delegate's data list directly. That is correct because
        // createAdapter gives the adapter this same list.
        delegate.listActivity.onChatUserItemSelect(position, delegate.getDataList().get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
