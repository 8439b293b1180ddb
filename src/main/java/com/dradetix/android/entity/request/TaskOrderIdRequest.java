/*
 * Holds one order id in the field receiving_id. The constructor, getter and setter all call that
 * same field order_id.
 */
package com.dradetix.android.entity.request;

public class TaskOrderIdRequest {

    private String receiving_id ;

    public TaskOrderIdRequest(String order_id ) {
        this.receiving_id = order_id;
    }

    public String getOrder_id() {
        return receiving_id;
    }

    public void setOrder_id(String order_id) {
        this.receiving_id = order_id;
    }
}
