/*
 * Wraps one receiving order id behind a getter and setter. Only the default constructor exists, so
 * the field starts null.
 */
package com.dradetix.android.entity.request;

/**
 * 商家提交申报单号
 */
public class BusinessTaskDissentOrderIdRequest {
    /**
     * 接单单号
     */
    private String receiving_id;

    public String getReceiving_id() {
        return receiving_id;
    }

    public void setReceiving_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }
}
