/*
 * Holds one task's details as strings, nested status objects, image and step lists, and a list of
 * further tasks of the same shape. Count fields are kept as raw strings. getNumber, getReal_count
 * and getRemain_number parse them to int on every call and fall back to 0, and getRealRemainNumber
 * subtracts the first two. The class implements Serializable, and so do StatusDataBean,
 * TaskStatusBean and TaskImgBean, the nested types it holds. TaskListBean's copy constructor reads
 * from it to build a list entry.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;
import java.util.List;

public class TaskDetailsForGoodsBean implements Serializable {
    private String id;
    private String title;
    private String number;
    private String quantity_num;
    private String remain_number;
    private String user_award_number;
    private String real_count;
    private String order_code;
    private String task_type;
    private String good_price;
    private String description;
    private String link;
    /**
     * Per-task flags read through TaskStatusBean's helpers, which treat only the string "1" as
     * true.
     */
    private TaskStatusBean user_data;
    private String create_time;
    private StatusDataBean status_data;
    private String pay_status;
    private String url;
    private String video;
    private String platform_type;
    private String select_pay;
    private String award_number;
    private List<TaskImgBean> img;
    private List<TaskImgBean> step;
    /**
     * Nested entries reuse this class, so each may carry its own other_task list. The getter hands
     * back this same list object, or null when it was never filled.
     */
    private List<TaskDetailsForGoodsBean> other_task;

    public String getAward_number() {
        return award_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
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

    public String getLink() {
        return link;
    }

    /**
     * Parses number on every call. Null, blank, decimal or out-of-int-range text such as "12.5" or
     * "9999999999" makes parseInt throw, and the method returns 0. "12" gives 12.
     */
    public int getNumber() {
        try {
            return Integer.parseInt(number);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getOrder_code() {
        return order_code;
    }

    public List<TaskDetailsForGoodsBean> getOther_task() {
        return other_task;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public String getQuantity_num() {
        return quantity_num;
    }

    /**
     * Applies the same parse-or-0 rule as getNumber, here to real_count.
     */
    public int getReal_count() {
        try {
            return Integer.parseInt(real_count);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Applies the same parse-or-0 rule to remain_number. The result is separate from
     * getRealRemainNumber, which derives its own value from number and real_count.
     */
    public int getRemain_number() {
        try {
            return Integer.parseInt(remain_number);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getSelect_pay() {
        return select_pay;
    }

    public StatusDataBean getStatus_data() {
        return status_data;
    }

    public List<TaskImgBean> getStep() {
        return step;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_award_number() {
        return user_award_number;
    }

    public TaskStatusBean getUser_data() {
        return user_data;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Subtracts the parsed real_count from the parsed number. "10" and "3" give 7, and "10" and
     * null give 10. "3" and "5" give -2, because the result is not clamped at zero.
     */
    public int getRealRemainNumber() {
        try {
            return getNumber() - getReal_count();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public void setQuantity_num(String quantity_num) {
        this.quantity_num = quantity_num;
    }

    public void setReal_count(String real_count) {
        this.real_count = real_count;
    }

    public void setSelect_pay(String select_pay) {
        this.select_pay = select_pay;
    }

    public void setStatus_data(StatusDataBean status_data) {
        this.status_data = status_data;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setUser_data(TaskStatusBean user_data) {
        this.user_data = user_data;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Holds display texts and an order status for the task, all as plain strings with no parsing
     * or defaults.
     */
    public static class StatusDataBean implements Serializable {
        private String button_explain;
        private String order_status;
        private String status_explain;
        private String status_name;

        public String getButton_explain() {
            return button_explain;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getStatus_explain() {
            return status_explain;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setButton_explain(String button_explain) {
            this.button_explain = button_explain;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setStatus_explain(String status_explain) {
            this.status_explain = status_explain;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }
    }

}
