/*
 * Holds two int counts, total and accomplished, readable through getters; unset values are 0.
 */
package com.dradetix.android.entity.task;

public class TaskUpdateBean {
    private int all_number;
    private int accomplish_number;

    public int getAccomplish_number() {
        return accomplish_number;
    }

    public int getAll_number() {
        return all_number;
    }
}
