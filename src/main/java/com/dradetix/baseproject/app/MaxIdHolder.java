/*
 * Holds one long maxId, read through its getter; it starts at 0.
 */
package com.dradetix.baseproject.app;

public class MaxIdHolder {
    private long maxId;

    public long getMaxId() {
        return maxId;
    }
}
