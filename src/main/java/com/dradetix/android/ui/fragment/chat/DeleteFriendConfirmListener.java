/*
 * Confirm-button handler for the delete-friend dialog: it looks up the friend at the captured row
 * position in the delegate's list and asks the owning FriendListFragment to delete that friend.
 */
package com.dradetix.android.ui.fragment.chat;

import android.content.DialogInterface;

class DeleteFriendConfirmListener implements DialogInterface.OnClickListener {

    final FriendItemClickListener itemClickListener;
    final int position;

    DeleteFriendConfirmListener(FriendItemClickListener itemClickListener, int position) {
        this.itemClickListener = itemClickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        itemClickListener.delegate.fragment.deleteFriend(itemClickListener.delegate.getDataList().get(position));
    }
}
