/*
 * Wraps one order_id string, set only through the constructor, with no accessors.
 */
package com.dradetix.android.entity.request;

/**
 *任务中心为申报订单页商家筛选
 */
public class BusinessTaskOrderIdRequest {
    /**
     * 接单单号
     */
    private String order_id;

    public BusinessTaskOrderIdRequest(String order_id) {
        this.order_id = order_id;
    }
}
