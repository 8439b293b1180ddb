/*
 * Holds a name, a value and a list of TaskUserTypeDetailBean entries, with plain getters and
 * setters and no checks.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;
import java.util.List;

public class TaskUserTypeBean implements Serializable {
    /**
     * Kept by reference as given; serializing this bean works only if the list and its elements
     * are serializable too.
     */
    private List<TaskUserTypeDetailBean> data;
    private String name;
    private String value;

    public List<TaskUserTypeDetailBean> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setData(List<TaskUserTypeDetailBean> data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
