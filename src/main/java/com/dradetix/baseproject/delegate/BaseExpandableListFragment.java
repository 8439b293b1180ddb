/*
 * Refresh-list variant that shows an ExpandableListView instead of a RecyclerView. Data-change
 * notices, header views and header and footer counts go to that list and its expandable adapter.
 */
package com.dradetix.baseproject.delegate;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.contract.AdapterFactory;
import com.dradetix.baseproject.contract.HeaderFooterHost;

public abstract class BaseExpandableListFragment<T> extends BaseRefreshListFragment<T> implements HeaderFooterHost<T> {

    protected ExpandableListView listView;
    protected BaseExpandableListAdapter adapter;

    @Override
    protected void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void notifyItemChanged2(int position) {
        // BaseExpandableListAdapter has no per-item notify, so one changed item redraws the whole
        // list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return AdapterFactory.createAdapter(this);
    }

    @Override
    public void addHeaderView(View view) {
        listView.addHeaderView(view);
    }

    @Override
    public int getFooterCount() {
        return listView.getFooterViewsCount();
    }

    @Override
    public int getHeaderCount() {
        return listView.getHeaderViewsCount();
    }

    @Override
    protected void initList(View view) {
        // Replaces the parent's setup, so no RecyclerView or headerFooterWrapper is created; that
        // is why the header, footer and notify methods are overridden.
        listView = view.findViewById(R.id.listview);
        adapter = createExpandableAdapter();
        listView.setAdapter(adapter);
    }
}
