package com.dradetix.android.entity.response;

import java.util.ArrayList;
import java.util.List;

/**
 * A reply whose data is a list holder: {"list": [...], "recommend_list": [...]} (ListEntity also
 * accepts rows, content or data for the list).
 */
public class BaseListResponse<T> extends BaseResponse<ListEntity<T>> {

    /**
     * The list part of data. Gives an empty list, never null, when data or its list is missing, so
     * callers can hand it straight to an Rx map.
     */
    public List<T> getListData() {
        ListEntity<T> entity = getData();
        if (entity == null || entity.getList() == null) {
            return new ArrayList<>();
        }
        return entity.getList();
    }
}
