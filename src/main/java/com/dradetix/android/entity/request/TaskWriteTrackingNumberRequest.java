/*
 * Holds an order id, a tracking number and a tracking status, all as strings. The id is kept in
 * receiving_id, while the constructor and accessors name it order_id.
 */
package com.dradetix.android.entity.request;

public class TaskWriteTrackingNumberRequest {

    private String receiving_id;
    private String tracking_number;
    private String tracking_status;

    /**
     * The first argument fills receiving_id, and the other two fill the fields with the same
     * names. Nothing is validated, so null stays null.
     */
    public TaskWriteTrackingNumberRequest(String order_id,String tracking_number, String tracking_status) {
        this.receiving_id = order_id;
        this.tracking_number = tracking_number;
        this.tracking_status = tracking_status;
    }

    public String getOrder_id() {
        return receiving_id;
    }

    public String getTracking_number() {
        return tracking_number;
    }

    public String getTracking_status() {
        return tracking_status;
    }

    public void setOrder_id(String order_id) {
        this.receiving_id = order_id;
    }

    public void setTracking_number(String tracking_number) {
        this.tracking_number = tracking_number;
    }

    public void setTracking_status(String tracking_status) {
        this.tracking_status = tracking_status;
    }
}
