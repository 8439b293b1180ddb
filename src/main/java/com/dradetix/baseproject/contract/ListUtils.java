package com.dradetix.baseproject.contract;

/**
 * Default refresh and load-more switches of a list host.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isRefreshEnabled(ListStateHost<?> host) {
        return true;
    }

    public static boolean isLoadMoreEnabled(ListStateHost<?> host) {
        return host.isPagingEnabled();
    }
}
