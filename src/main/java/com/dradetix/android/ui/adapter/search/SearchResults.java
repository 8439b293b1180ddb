/*
 * Pairs two lists of search items and keeps the exact references passed in, so later changes made
 * by the caller show through the getters.
 */
package com.dradetix.android.ui.adapter.search;

import com.dradetix.android.entity.search.SearchItemBean;

import java.util.List;

public class SearchResults {
    List<SearchItemBean> firstList;
    List<SearchItemBean> secondList;

    public SearchResults(List<SearchItemBean> firstList, List<SearchItemBean> secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    public List<SearchItemBean> getFirstList() {
        return firstList;
    }

    public List<SearchItemBean> getSecondList() {
        return secondList;
    }
}
