/*
 * Carries a receiving order id, a message and a picture string for a merchant's resubmission. They
 * are set only in the constructor, and there are no accessors.
 */
package com.dradetix.android.entity.request;

/**
 * 商家重新提交
 */
public class BusinessRejectSubmitRequest {
    //接单单号
    private String receiving_id;
    //留言
    private String reject_msg;
    //图片
    private String picture_str;

    public BusinessRejectSubmitRequest(String receiving_id, String reject_msg, String picture_str) {
        this.receiving_id = receiving_id;
        this.reject_msg = reject_msg;
        this.picture_str = picture_str;
    }
}
