/*
 * Handles taps on reward rows by opening the personal center of the user attached to the tapped
 * record, with delegate.activity as the launching activity. Long clicks return false.
 */
package com.dradetix.android.ui.activity.notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class RewardItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final RewardListDelegate delegate;

    RewardItemClickListener(RewardListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position is used directly as an index into the delegate's data list, with no header
        // offset.
        PersonalCenterActivity.start(delegate.activity, delegate.getDataList().get(position).getUser());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
