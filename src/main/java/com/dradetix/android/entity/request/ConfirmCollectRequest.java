/*
 * Pairs a receiving order id with a pay password for confirming an order. Both come in through the
 * constructor and can be read or replaced later.
 */
package com.dradetix.android.entity.request;

/**
 * 确认接单
 */
public class ConfirmCollectRequest {
    private String receiving_id;
    private String pay_password;

    /**
     * Stores both values unchanged, with no null or empty check.
     */
    public ConfirmCollectRequest(String receiving_id, String pay_password) {
        this.receiving_id = receiving_id;
        this.pay_password = pay_password;
    }


    public String getPay_password() {
        return pay_password;
    }

    public String getReceiving_id() {
        return receiving_id;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setReceiving_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }

}
