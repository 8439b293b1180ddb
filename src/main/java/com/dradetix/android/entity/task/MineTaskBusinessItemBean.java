/*
 * Describes one item in a list of a business's own tasks as a flat set of String fields with
 * getters and setters; nothing is parsed, validated or derived.
 */
package com.dradetix.android.entity.task;

public class MineTaskBusinessItemBean {

    /**
     * Kept as text like every other field here, so counts and amounts must be parsed before
     * comparison or arithmetic: as strings, "10" sorts before "9".
     */
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    private String id;

    /**
     * award_number, remain_number and user_award_number are three separate values. The class
     * computes none of them from another, so setting one leaves the others unchanged.
     */
    private String award_number;
    private String remain_number;
    private String url;
    /**
     * create_time is an unparsed string, and no date format is assumed here.
     */
    private String create_time;
    private String title;
    private String shop_name;
    private String type_name;
    private String platform_name;
    private String user_award_number;
    /**
     * button_explain, order_status and status_explain are set independently. Updating the status
     * leaves both explanation texts as they were until their own setters are called.
     */
    private String button_explain;
    private String order_status;
    private String status_explain;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAward_number() {
        return award_number;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }

    public String getRemain_number() {
        return remain_number;
    }

    public void setRemain_number(String remain_number) {
        this.remain_number = remain_number;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public String getUser_award_number() {
        return user_award_number;
    }

    public void setUser_award_number(String user_award_number) {
        this.user_award_number = user_award_number;
    }

    public String getButton_explain() {
        return button_explain;
    }

    public void setButton_explain(String button_explain) {
        this.button_explain = button_explain;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getStatus_explain() {
        return status_explain;
    }

    public void setStatus_explain(String status_explain) {
        this.status_explain = status_explain;
    }


}
