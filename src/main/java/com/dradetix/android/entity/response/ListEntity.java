/*
 * Generic wrapper for a deserialized response list, with a main list and a recommend_list.
 */
package com.dradetix.android.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListEntity<T> {

    //兼容多种列表字段名
    @SerializedName(value = "list_value", alternate = {"list", "rows", "content", "data"})
    private List<T> list;
    private List<T> recommend_list;

    public List<T> getList() {
        return list;
    }

    public List<T> getRecommend_list() {
        return recommend_list;
    }
}
