/*
 * Opens the reply dialog aimed at the tapped reply, looked up by adapter position in the
 * delegate's data list; long clicks are not consumed.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class DynamicCommentItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final DynamicCommentListDelegate delegate;

    DynamicCommentItemClickListener(DynamicCommentListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the same list the adapter renders, so it holds only while that list
        // and the adapter agree.
        delegate.activity.showInputDialog(delegate.getDataList().get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
