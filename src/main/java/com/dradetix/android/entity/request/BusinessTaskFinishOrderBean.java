/*
 * Pairs a receiving order id with a pay password for a merchant's confirm-receipt step. Both are
 * set in the constructor and exposed through getters and setters.
 */
package com.dradetix.android.entity.request;

/**
 * 商家确认收货
 */
public class BusinessTaskFinishOrderBean {
    //接单单号
    private String receiving_id;
     // 支付密码
    private String pay_password;

    /**
     * Stores both strings as given; neither is checked for null or empty.
     */
    public BusinessTaskFinishOrderBean(String receiving_id, String pay_password) {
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
