package com.dradetix.baseproject.contract;

import android.view.View;
import android.widget.BaseExpandableListAdapter;

/**
 * A list host that keeps its own header and footer views and draws its rows through an expandable
 * list adapter.
 */
public interface HeaderFooterHost<T> extends ListStateHost<T> {

    BaseExpandableListAdapter createExpandableAdapter();

    void addHeaderView(View view);

    int getHeaderCount();

    int getFooterCount();
}
