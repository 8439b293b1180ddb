package com.dradetix.android.entity.task;

/**
 * A tab of the merchant's order lists: the title to show and the value the list request sends.
 */
public class TaskBusinessTypeBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
