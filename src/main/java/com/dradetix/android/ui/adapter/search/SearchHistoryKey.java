/*
 * Builds the storage key for search history, scoped to the current user and search type.
 */
package com.dradetix.android.ui.adapter.search;

import com.dradetix.android.util.AppHelper;

/**
 * <p>描述：搜索历史的key
 */
public class SearchHistoryKey {
    private String key;

    public SearchHistoryKey(String key) {
        this.key = key;
    }

    public static String historyKey(int type) {
        // User id 42 with type 3 gives "HISTORY423".
        return "HISTORY" + AppHelper.getUserId() + type;
    }

    public String getKey() {
        return key;
    }
}
