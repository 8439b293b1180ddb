/*
 * Holds a post's collection count and a status flag; DynamicListBean changes the count through its
 * feedCollect methods and reads it for display.
 */
package com.dradetix.android.entity.social;

import java.io.Serializable;

public class DynamicCollectBean implements Serializable {
    private int counts;
    private boolean status;

    public int getCounts() {
        return counts;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
