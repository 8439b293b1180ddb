package com.dradetix.baseproject.contract;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapters for list hosts.
 */
public final class AdapterFactory {

    private AdapterFactory() {
    }

    /**
     * An expandable host draws its rows through createExpandableAdapter, so it has no RecyclerView
     * adapter.
     */
    public static RecyclerView.Adapter createAdapter(HeaderFooterHost<?> host) {
        return null;
    }
}
