/*
 * Describes one task in a list, built on TaskPayOrderBean, from which getNumber() is inherited.
 * Every field is stored as text, and three int views are derived: the parsed real_count, the
 * parsed remain_number, and a remaining count computed as the inherited number minus real_count.
 * The two remaining counts come from different sources and need not agree.
 */
package com.dradetix.android.entity.task;

/**
 * Info:商家任务列表数据
 */
public class ShopTaskListBean extends TaskPayOrderBean {

    private String id;
    private String url;
    private String remain_number;
    private String create_time;
    /**
     * pay_status and pay_info are plain strings set independently, and no method here reads them.
     */
    private String pay_status;
    private String pay_info;
    private String is_dissent;
    private String title;
    private String shop_name;
    private String type_name;
    private String platform_name;
    private String button_explain;
    private String order_status;
    private String status_explain;
    /**
     * Stored as text but read as an int through getReal_count(), so the setter and getter types
     * differ.
     */
    private String real_count;
    private String user_award_number;

    /**
     * Catches any exception, so null, empty or non-numeric text yields 0 without logging.
     */
    public int getReal_count() {
        try {
            return Integer.parseInt(real_count);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setReal_count(String real_count) {
        this.real_count = real_count;
    }

    /**
     * Parses the inherited number and subtracts getReal_count(), so "20" and "5" give 15. If
     * number is null or not numeric, the parse throws, the stack trace prints and 0 is returned. A
     * bad real_count instead counts as 0 and returns the whole number. Nothing stops a negative
     * result when real_count exceeds number.
     */
    public int getRealRemainNumber(){
        try {
            int totalCount = Integer.parseInt(getNumber());
            int doneCount = getReal_count();
            return totalCount-doneCount;
        }catch (Exception e){
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * manage_status is separate from order_status and pay_status, and no method here relates them.
     */
    private String manage_status;

    public String getManage_status() {
        return manage_status;
    }

    public void setManage_status(String manage_status) {
        this.manage_status = manage_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemain_number() {
        return remain_number;
    }

    /**
     * Parses remain_number as stored, not as computed from real_count, so "7" gives 7. Null or
     * non-numeric text prints a stack trace and gives 0.
     */
    public int getRemain_numberInt() {
        try {
            return Integer.parseInt(remain_number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setRemain_number(String remain_number) {
        this.remain_number = remain_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_info() {
        return pay_info;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }

    public String getIs_dissent() {
        return is_dissent;
    }

    public void setIs_dissent(String is_dissent) {
        this.is_dissent = is_dissent;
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

    public String getUser_award_number() {
        return user_award_number;
    }

    public void setUser_award_number(String user_award_number) {
        this.user_award_number = user_award_number;
    }
}
