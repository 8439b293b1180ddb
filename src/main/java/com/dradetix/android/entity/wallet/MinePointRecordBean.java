/*
 * Plain record holder of eleven String fields, with getters and setters that pass values through
 * unchanged. It has the same members as GoldBeanRecordBean and MineTaskPointRecordBean but no
 * shared type with them, so the three must be edited together to stay alike.
 */
package com.dradetix.android.entity.wallet;

public class MinePointRecordBean {

    private String content;
    private String create_time;
    /**
     * Fee is stored as text and never checked, so an empty or non-numeric string is kept as given.
     */
    private String fee;
    private String id;
    /**
     * Amount as text; compare or sum it only after parsing, because as strings "100" sorts before
     * "20".
     */
    private String number;
    private String number_type;
    /**
     * The recipient's id and name are set independently, and nothing keeps them consistent.
     */
    private String to_user_id;
    private String to_user_name;
    private String type;
    private String update_time;
    private String user_id;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber_type() {
        return number_type;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public String getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumber_type(String number_type) {
        this.number_type = number_type;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
