/*
 * Wraps a goods price as a string, set once in the constructor, with no accessors.
 */
package com.dradetix.android.entity.request;

/**
 * 获取邀请商家返佣
 */
public class BusinessTaskGetChargeRequest {
    //商品价格
    private String good_price;

    public BusinessTaskGetChargeRequest(String good_price) {
        this.good_price = good_price;
    }
}
