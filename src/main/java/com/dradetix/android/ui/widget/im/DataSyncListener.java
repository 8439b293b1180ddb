package com.dradetix.android.ui.widget.im;

/**
 * Receives the outcome of a data sync through onSyncComplete.
 */
public interface DataSyncListener {

    /**
     * sync complete
     *
     * @param success true：data sync successful，false: failed to sync data
     */
    void onSyncComplete(boolean success);
}
