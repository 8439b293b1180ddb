/*
 * Collects the fields of a task to publish through setters and reads them back through getters.
 * Price, number and award_number are strings, and no setter validates, trims or converts its
 * value.
 */
package com.dradetix.android.entity.task;

import java.util.List;

public class PublishTaskBean {

    private String title;
    /**
     * good_price, number and award_number are not checked to be numeric, so "abc" or "" is stored
     * as given, and any parse failure surfaces in the caller.
     */
    private String good_price;
    private String number;
    private String award_number;
    private String link;
    private String description;
    /**
     * task_type is free text here, and no set of allowed values is enforced.
     */
    private String task_type;
    /**
     * Media is held three ways: picture_str/video, uploadedPic/uploadedVideo, and
     * localePic/localeVideo. Each is set independently, so callers keep them consistent. Only
     * picture_str/video go to the server: the other four are transient, kept out of the JSON body.
     */
    private String picture_str;
    private String video;
    private String platform_type;
    private String select_pay;
    private transient String uploadedVideo;
    /**
     * The picture fields are lists while picture_str is one string. The class does no joining or
     * splitting, so the caller produces whatever format picture_str uses.
     */
    private transient List<String> uploadedPic;
    private transient String localeVideo;
    private transient List<String> localePic;

    public String getTitle() {
        return title;
    }

    public String getGood_price() {
        return good_price;
    }

    public String getNumber() {
        return number;
    }

    public String getAward_number() {
        return award_number;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getPicture_str() {
        return picture_str;
    }

    public String getVideo() {
        return video;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public String getSelect_pay() {
        return select_pay;
    }

    public String getUploadedVideo() {
        return uploadedVideo;
    }

    /**
     * Returns the stored list itself, so adding to or clearing it changes this bean's state.
     */
    public List<String> getUploadedPic() {
        return uploadedPic;
    }

    public String getLocaleVideo() {
        return localeVideo;
    }

    public List<String> getLocalePic() {
        return localePic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setPicture_str(String picture_str) {
        this.picture_str = picture_str;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public void setSelect_pay(String select_pay) {
        this.select_pay = select_pay;
    }

    /**
     * Setting a transient field never touches picture_str or video, so the serialized body is
     * unchanged until setPicture_str or setVideo is called.
     */
    public void setUploadedVideo(String uploadedVideo) {
        this.uploadedVideo = uploadedVideo;
    }

    /**
     * Like setLocalePic, this keeps the caller's list by reference, so later changes the caller
     * makes to that list show up here.
     */
    public void setUploadedPic(List<String> uploadedPic) {
        this.uploadedPic = uploadedPic;
    }

    public void setLocaleVideo(String localeVideo) {
        this.localeVideo = localeVideo;
    }

    public void setLocalePic(List<String> localePic) {
        this.localePic = localePic;
    }
}
