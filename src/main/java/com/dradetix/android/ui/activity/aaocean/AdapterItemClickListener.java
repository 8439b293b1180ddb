/*
 * Opens the article for a tapped notice row by passing the delegate's activity and that row's item
 * to ArticleActivity.start, while long presses are declined.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class AdapterItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final NoticeListDelegate delegate;

    AdapterItemClickListener(NoticeListDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes delegate.getDataList() directly, so adapter positions must line up with the
        // list.
        ArticleActivity.start(delegate.activity, delegate.getDataList().get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false marks the long press as not consumed, so the view's default long-press
        // handling still runs.
        return false;
    }
}
