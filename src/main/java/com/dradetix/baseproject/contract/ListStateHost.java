package com.dradetix.baseproject.contract;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a paged list delegate supplies: its adapter, how a page is loaded, and whether refresh and
 * load-more are on.
 */
public interface ListStateHost<T> {

    RecyclerView.Adapter createAdapter();

    /**
     * Loads page getPageIndex(); isRefresh is true for the first page, which replaces the list.
     */
    void loadData(boolean isRefresh);

    boolean isRefreshEnabled();

    boolean isLoadMoreEnabled();

    /**
     * False when the whole list comes in one response, so no further pages are asked for.
     */
    default boolean isPagingEnabled() {
        return true;
    }
}
