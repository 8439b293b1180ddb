/*
 * Carries a merchant's dissent submission: the dissent type, receiving order id, dissent text,
 * picture string and video, all kept as strings. Values arrive through the five-argument
 * constructor and can be read or replaced through getters and setters.
 */
package com.dradetix.android.entity.request;

/**
 * 商家提交异议申请信息
 */
public class BusinessTaskDissentOrderSubmitRequest {

    //异议类型
    private String type;

    //接单单号
    private String receiving_id;

    //异议商家信息
    private String dissent_info;

    //图片举证
    private String picture_str;

    //视频举证
    private String video;

    /**
     * Arguments run type, receiving_id, dissent_info, picture_str, video. All five are strings, so
     * swapping two at a call site still compiles and stores them in the wrong fields.
     */
    public BusinessTaskDissentOrderSubmitRequest(String type, String receiving_id, String dissent_info, String picture_str, String video) {
        this.type = type;
        this.receiving_id = receiving_id;
        this.dissent_info = dissent_info;
        this.picture_str = picture_str;
        this.video = video;
    }

    public String getDissent_info() {
        return dissent_info;
    }

    public String getPicture_str() {
        return picture_str;
    }

    public String getReceiving_id() {
        return receiving_id;
    }

    public String getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public void setDissent_info(String dissent_info) {
        this.dissent_info = dissent_info;
    }

    public void setPicture_str(String picture_str) {
        this.picture_str = picture_str;
    }

    public void setReceiving_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
