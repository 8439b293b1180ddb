/*
 * Models an order with a list of receiving entries, each of which may carry an AccomplishTime
 * block. ReceivingListBean and AccomplishTime are static nested classes, so they can be created
 * without an enclosing TaskOrderBean. Counts, flags, grades and times are kept as the text they
 * were given and are never parsed here. Callers that compare values or do arithmetic must convert
 * them and handle null themselves. Unlike TaskDetailsForGoodsBean and TaskStatusBean, these
 * classes implement no Serializable and offer no numeric or boolean helpers.
 */
package com.dradetix.android.entity.task;

import java.util.List;

public class TaskOrderBean {

    private String title;
    private String id;
    private String create_time;
    private String url;
    private String platform_type;
    private String shop_name;
    private String user_shop_id;
    private String select_pay;
    /**
     * getReceiving_list returns this exact list, or null when none was set. Callers must check it
     * before iterating, and any changes they make to the list show up here.
     */
    private List<ReceivingListBean> receiving_list;

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public List<ReceivingListBean> getReceiving_list() {
        return receiving_list;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiving_list(List<ReceivingListBean> receiving_list) {
        this.receiving_list = receiving_list;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Holds one receiving entry: user identity and profile fields, order and status fields,
     * tracking and trade numbers, and an optional AccomplishTime. Each getter returns the stored
     * value unchanged, and each setter stores its argument without checks.
     */
    public static class ReceivingListBean {
        private String id;
        private String user_id;
        private String user_name;
        private String create_time;
        /**
         * order_status and status_name are independent strings, and setting one does not update
         * the other.
         */
        private String order_status;
        private String tracking_number;
        private String url;
        /**
         * is_dissent and is_accomplish are flags kept as strings. Unlike TaskStatusBean, no helper
         * maps "1" to true, so each caller decides how to read them.
         */
        private String is_dissent;
        private String is_accomplish;
        private String retailers_name;
        private String out_trade_no;
        private String user_award_number;
        /**
         * number is a string here, whereas TaskDetailsForGoodsBean.getNumber parses its own number
         * to int with a 0 fallback. Code that moves values between the two must convert them.
         */
        private String number;
        private String avatar;
        private String sex;
        private String status_name;
        private String platform_name;
        private String grade;
        private String reputation_grade;
        private String select_pay;
        /**
         * Stays null unless setAccomplishTime is called, so callers of getAccomplishTime must
         * check for null before reading its times or status.
         */
        private AccomplishTime accomplishTime;

        public AccomplishTime getAccomplishTime() {
            return accomplishTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getGrade() {
            return grade;
        }

        public String getId() {
            return id;
        }

        public String getIs_accomplish() {
            return is_accomplish;
        }

        public String getIs_dissent() {
            return is_dissent;
        }

        public String getNumber() {
            return number;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPlatform_name() {
            return platform_name;
        }

        public String getReputation_grade() {
            return reputation_grade;
        }

        public String getRetailers_name() {
            return retailers_name;
        }

        public String getSelect_pay() {
            return select_pay;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getTracking_number() {
            return tracking_number;
        }

        public String getUrl() {
            return url;
        }

        public String getUser_award_number() {
            return user_award_number;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAccomplishTime(AccomplishTime accomplishTime) {
            this.accomplishTime = accomplishTime;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_accomplish(String is_accomplish) {
            this.is_accomplish = is_accomplish;
        }

        public void setIs_dissent(String is_dissent) {
            this.is_dissent = is_dissent;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setPlatform_name(String platform_name) {
            this.platform_name = platform_name;
        }

        public void setReputation_grade(String reputation_grade) {
            this.reputation_grade = reputation_grade;
        }

        public void setRetailers_name(String retailers_name) {
            this.retailers_name = retailers_name;
        }

        public void setSelect_pay(String select_pay) {
            this.select_pay = select_pay;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setTracking_number(String tracking_number) {
            this.tracking_number = tracking_number;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUser_award_number(String user_award_number) {
            this.user_award_number = user_award_number;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * Holds a name, start and end times and a status as raw strings. Nothing here parses the
         * times or checks that start comes before end.
         */
        public static class AccomplishTime {
            private String name;
            private String start_time;
            private String end_time;
            private String status;

            public String getEnd_time() {
                return end_time;
            }

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getStatus() {
                return status;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }


    }
}
