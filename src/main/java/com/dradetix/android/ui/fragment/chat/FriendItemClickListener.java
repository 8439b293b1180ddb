/*
 * Handles taps and long presses on friend rows. A tap opens a single chat with that friend's
 * user_id. A long press shows a confirmation dialog whose positive button hands off to
 * DeleteFriendConfirmListener, while the negative button only dismisses it.
 */
package com.dradetix.android.ui.fragment.chat;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class FriendItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final FriendListDelegate delegate;

    FriendItemClickListener(FriendListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        ChatActivity.startSingleChat(delegate.fragment.getActivity(), delegate.getDataList().get(position).user_id);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position is captured now but resolved only when the user confirms, so the row it
        // names must still be at that index then.
        new AlertDialog.Builder(delegate.fragment.getActivity(), R.style.FixedAlertDialog)
                .setTitle("提示")
                .setMessage("确定删除好友？")
                .setPositiveButton("确定", new DeleteFriendConfirmListener(this, position))
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .create()
                .show();
        // Returning true consumes the long press, so it is not also handled as a tap.
        return true;
    }
}
