/*
 * Carries a receiving order id, a message and a picture string for a merchant's confirm
 * submission. They are set once in the constructor, and there are no getters or setters.
 */
package com.dradetix.android.entity.request;

/**
 *商家确认提交
 */
public class BusinessConfirmSubmitRequest {

    //接单单号
    private String receiving_id;
    //留言
    private String reject_msg;
    //图片
    private String picture_str;


    public BusinessConfirmSubmitRequest(String receiving_id, String reject_msg, String picture_str) {
        this.receiving_id = receiving_id;
        this.reject_msg = reject_msg;
        this.picture_str = picture_str;
    }
    }
