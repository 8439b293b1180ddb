package com.dradetix.android.entity.task;

import java.io.Serializable;

/**
 * A sub-tab of a TaskUserTypeBean: the title to show and the value the list request sends.
 */
public class TaskUserTypeDetailBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
