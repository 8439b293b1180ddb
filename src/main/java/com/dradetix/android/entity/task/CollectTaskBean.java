/*
 * Holds two TaskListBean lists, a main list and recommend_list, each set and read independently.
 * Either is null when not supplied, and each getter returns the stored list itself.
 */
package com.dradetix.android.entity.task;

import java.util.List;

public class CollectTaskBean {

    private List<TaskListBean> list;
    private List<TaskListBean> recommend_list;

    public List<TaskListBean> getList() {
        return list;
    }

    public List<TaskListBean> getRecommend_list() {
        return recommend_list;
    }

    public void setList(List<TaskListBean> list) {
        this.list = list;
    }

    public void setRecommend_list(List<TaskListBean> recommend_list) {
        this.recommend_list = recommend_list;
    }
}
