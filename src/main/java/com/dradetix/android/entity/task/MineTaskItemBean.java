/*
 * Describes one task order in a list as flat String fields plus a nested AccomplishTimeBean for a
 * time window. Values are stored exactly as given: flags, grades, counts and times are all text,
 * and no getter derives or converts anything. Several identifiers (id, user_id, p_user_id,
 * order_id, out_trade_no) sit side by side, and the class neither links nor checks them.
 */
package com.dradetix.android.entity.task;

public class MineTaskItemBean {

    private String id;
    private String user_id;
    private String img;
    private String title;
    private String retailers_name;
    /**
     * award_number and user_award_number are separate strings, and neither is computed from the
     * other here.
     */
    private String award_number;
    private String type_name;
    private String order_status;
    /**
     * reputation_grade and grade are two distinct fields, so setting one leaves the other
     * unchanged.
     */
    private String reputation_grade;
    /**
     * The is_ flags (is_send_back, is_accomplish, is_dissent, is_user_dissent) are strings rather
     * than booleans. A check must compare text, and an absent flag is null rather than false.
     */
    private String is_send_back;
    /**
     * The only nested object. It is null when absent, so the result of getAccomplishTime() needs a
     * null check before its times are read.
     */
    private AccomplishTimeBean accomplishTime;
    private String is_accomplish;
    private String grade;
    /**
     * create_time and time are both unparsed strings, and no date format or ordering between them
     * is enforced.
     */
    private String create_time;
    /**
     * out_trade_no, order_id and id are stored separately, and none falls back to another, so code
     * needing a given identifier must call its own getter.
     */
    private String out_trade_no;
    private String user_name;
    private String sex;
    private String time;
    private String order_id;
    /**
     * p_user_id and user_id are independent strings, and nothing checks whether they match or
     * differ.
     */
    private String p_user_id;
    private String shop_name;
    private String avatar;
    private String tracking_number;
    /**
     * buyerGoodNum and accomplishTime are in camel case while the other fields use underscores.
     * Without annotations, a name-based mapper matches them as spelled, so renaming either field
     * changes the key it binds to.
     */
    private String buyerGoodNum;
    private String is_dissent;
    private String status_name;
    /**
     * platform_type and select_pay share their names with fields on PublishTaskBean, but the two
     * classes hold separate copies with no conversion between them.
     */
    private String platform_type;
    private String select_pay;
    private String is_user_dissent;
    private String user_award_number;

    public String getUser_award_number() {
        return user_award_number;
    }

    public void setUser_award_number(String user_award_number) {
        this.user_award_number = user_award_number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRetailers_name() {
        return retailers_name;
    }

    public void setRetailers_name(String retailers_name) {
        this.retailers_name = retailers_name;
    }

    public String getAward_number() {
        return award_number;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getReputation_grade() {
        return reputation_grade;
    }

    public void setReputation_grade(String reputation_grade) {
        this.reputation_grade = reputation_grade;
    }

    public String getIs_send_back() {
        return is_send_back;
    }

    public void setIs_send_back(String is_send_back) {
        this.is_send_back = is_send_back;
    }

    public AccomplishTimeBean getAccomplishTime() {
        return accomplishTime;
    }

    public void setAccomplishTime(AccomplishTimeBean accomplishTime) {
        this.accomplishTime = accomplishTime;
    }

    public String getIs_accomplish() {
        return is_accomplish;
    }

    public void setIs_accomplish(String is_accomplish) {
        this.is_accomplish = is_accomplish;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTracking_number() {
        return tracking_number;
    }

    public void setTracking_number(String tracking_number) {
        this.tracking_number = tracking_number;
    }

    public String getBuyerGoodNum() {
        return buyerGoodNum;
    }

    public void setBuyerGoodNum(String buyerGoodNum) {
        this.buyerGoodNum = buyerGoodNum;
    }

    public String getIs_dissent() {
        return is_dissent;
    }

    public void setIs_dissent(String is_dissent) {
        this.is_dissent = is_dissent;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public String getSelect_pay() {
        return select_pay;
    }

    public void setSelect_pay(String select_pay) {
        this.select_pay = select_pay;
    }

    public String getIs_user_dissent() {
        return is_user_dissent;
    }

    public void setIs_user_dissent(String is_user_dissent) {
        this.is_user_dissent = is_user_dissent;
    }

    /**
     * Holds a window as start_time and end_time text plus a name and a status. The class does not
     * check that start comes before end or that either is a valid time.
     */
    public static class AccomplishTimeBean {

        private String name;
        private String start_time;
        private String end_time;
        private String status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * This status is separate from the outer order_status and is_accomplish, and the class
         * keeps no link between them.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
