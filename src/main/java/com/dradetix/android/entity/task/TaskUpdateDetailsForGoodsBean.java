/*
 * Holds a task's full record as strings plus image and video lists, with a getter and setter for
 * each field. getTaskPayOrderBean derives a TaskPayOrderBean from ten of these fields. Unlike
 * TaskDetailsForGoodsBean, counts such as number, remain_number and all_number come back as raw
 * strings, with no int parsing or 0 fallback. video is a list of TaskImgBean here, not a single
 * string. The class implements Serializable, and TaskImgBean does too.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;
import java.util.List;

public class TaskUpdateDetailsForGoodsBean implements Serializable {
    private String id;
    private String task_type;
    private String title;
    private String good_price;
    private String number;
    private String description;
    private String link;
    private String update_time;
    private String created_at;
    private String updated_at;
    /**
     * Flags such as is_accomplish, is_recommend, is_cancel and is_delet are plain strings with no
     * boolean helper. Callers must compare the text themselves, as TaskStatusBean does for "1".
     */
    private String is_accomplish;
    private String is_recommend;
    private String status;
    private String is_cancel;
    private String manage_status;
    private String manage_info;
    /**
     * trade_no and order_code are separate fields, and only order_code is copied into
     * TaskPayOrderBean.
     */
    private String trade_no;
    private String platform_type;
    private String select_pay;
    /**
     * pay_type is separate from select_pay, and only select_pay reaches TaskPayOrderBean.
     */
    private String pay_type;
    private String order_code;
    private String user_id;
    private String pay_status;
    private String is_delet;
    /**
     * all_number and accomplish_num are strings here, while TaskUpdateBean holds all_number and
     * accomplish_number as ints. Moving values between the two needs parsing.
     */
    private String all_number;
    private String accomplish_num;
    private String earnes_number;
    private String earnes_info;
    private String user_shop_id;
    private String referrer_award_number;
    private String user_award_number;
    private String principal_all;
    private String award_all;
    private String award_number;
    private String create_time;
    /**
     * remain_number is kept on its own and is not derived from number or accomplish_num; setting
     * one leaves the others unchanged.
     */
    private String remain_number;
    /**
     * Both lists are returned by reference and are null when unset. Their TaskImgBean items keep
     * isVideo as stored, and nothing here marks the items in video as videos.
     */
    private List<TaskImgBean> img;
    private List<TaskImgBean> video;

    public String getAccomplish_num() {
        return accomplish_num;
    }

    public String getAll_number() {
        return all_number;
    }

    public String getAward_all() {
        return award_all;
    }

    public String getAward_number() {
        return award_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public String getEarnes_info() {
        return earnes_info;
    }

    public String getEarnes_number() {
        return earnes_number;
    }

    public String getGood_price() {
        return good_price;
    }

    public String getId() {
        return id;
    }

    public List<TaskImgBean> getImg() {
        return img;
    }

    public String getIs_accomplish() {
        return is_accomplish;
    }

    public String getIs_cancel() {
        return is_cancel;
    }

    public String getIs_delet() {
        return is_delet;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getLink() {
        return link;
    }

    public String getManage_info() {
        return manage_info;
    }

    public String getManage_status() {
        return manage_status;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_code() {
        return order_code;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public String getPrincipal_all() {
        return principal_all;
    }

    public String getReferrer_award_number() {
        return referrer_award_number;
    }

    public String getRemain_number() {
        return remain_number;
    }

    public String getSelect_pay() {
        return select_pay;
    }

    public String getStatus() {
        return status;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getTitle() {
        return title;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_award_number() {
        return user_award_number;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_shop_id() {
        return user_shop_id;
    }

    public List<TaskImgBean> getVideo() {
        return video;
    }

    /**
     * Copies order_code, number, good_price, principal_all, award_number, award_all, all_number,
     * earnes_number, earnes_info and select_pay into a new TaskPayOrderBean, with no parsing or
     * checks, so null fields stay null there. Strings are immutable and the setters here only
     * replace references, so later changes to this bean never reach a copy already returned; call
     * again to pick them up. Fields such as id, title, pay_type and user_award_number are not
     * carried over.
     */
    public TaskPayOrderBean getTaskPayOrderBean() {
        // A fresh object is made on each call, so two calls never share state.
        TaskPayOrderBean taskPayOrderBean = new TaskPayOrderBean();
        taskPayOrderBean.setOrder_code(this.order_code);
        taskPayOrderBean.setNumber(this.number);
        taskPayOrderBean.setGood_price(this.good_price);
        taskPayOrderBean.setPrincipal_all(this.principal_all);
        taskPayOrderBean.setAward_number(this.award_number);
        taskPayOrderBean.setAward_all(this.award_all);
        taskPayOrderBean.setAll_number(this.all_number);
        taskPayOrderBean.setEarnes_number(this.earnes_number);
        taskPayOrderBean.setEarnes_info(this.earnes_info);
        taskPayOrderBean.setSelect_pay(this.select_pay);
        return taskPayOrderBean;
    }

    public void setAccomplish_num(String accomplish_num) {
        this.accomplish_num = accomplish_num;
    }

    public void setAll_number(String all_number) {
        this.all_number = all_number;
    }

    public void setAward_all(String award_all) {
        this.award_all = award_all;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEarnes_info(String earnes_info) {
        this.earnes_info = earnes_info;
    }

    public void setEarnes_number(String earnes_number) {
        this.earnes_number = earnes_number;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getImg.
     */
    public void setImg(List<TaskImgBean> img) {
        this.img = img;
    }

    public void setIs_accomplish(String is_accomplish) {
        this.is_accomplish = is_accomplish;
    }

    public void setIs_cancel(String is_cancel) {
        this.is_cancel = is_cancel;
    }

    public void setIs_delet(String is_delet) {
        this.is_delet = is_delet;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setManage_info(String manage_info) {
        this.manage_info = manage_info;
    }

    public void setManage_status(String manage_status) {
        this.manage_status = manage_status;
    }

    /**
     * Nothing checks that number parses or is positive, and TaskPayOrderBean receives it
     * unchanged.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public void setPrincipal_all(String principal_all) {
        this.principal_all = principal_all;
    }

    public void setReferrer_award_number(String referrer_award_number) {
        this.referrer_award_number = referrer_award_number;
    }

    /**
     * Accepts any text; nothing checks that it is numeric or no larger than number.
     */
    public void setRemain_number(String remain_number) {
        this.remain_number = remain_number;
    }

    public void setSelect_pay(String select_pay) {
        this.select_pay = select_pay;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_award_number(String user_award_number) {
        this.user_award_number = user_award_number;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_shop_id(String user_shop_id) {
        this.user_shop_id = user_shop_id;
    }

    /**
     * Like setImg, keeps the given list by reference.
     */
    public void setVideo(List<TaskImgBean> video) {
        this.video = video;
    }
}
