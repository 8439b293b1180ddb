/*
 * Models a dissent-order response. BaseResponse is parameterised with this class's own nested
 * DataBean, so the payload is a DataBean, while receiving_id sits on the outer object. DataBean
 * splits the payload into user details, order details and a table of dissent types, each a nested
 * class of plain getters and setters. DissentTypeBean turns a JSON object keyed "1" to "5" into
 * five named fields. Nothing here validates or converts values, and every leaf is a String.
 */
package com.dradetix.android.entity.task;

import com.dradetix.android.entity.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class BusinessTaskDissentOrderBean extends BaseResponse<BusinessTaskDissentOrderBean.DataBean> {

    /**
     * Declared on the outer response rather than inside DataBean, so it is read from and set on
     * the wrapper, not on the payload.
     */
    private String receiving_id;

    public String getReceiving_id() {
        return receiving_id;
    }

    public void setReceiving_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }

    /**
     * Each of the three parts stays null when its key is missing, so callers must check before
     * chaining calls such as getOrder_data().getTitle().
     */
    public static class DataBean {
        private TaskUserBean user_info;
        private OrderDataBean order_data;
        private DissentTypeBean dissent_type;

        public TaskUserBean getUser_info() {
            return user_info;
        }

        public void setUser_info(TaskUserBean user_info) {
            this.user_info = user_info;
        }

        public OrderDataBean getOrder_data() {
            return order_data;
        }

        public void setOrder_data(OrderDataBean order_data) {
            this.order_data = order_data;
        }

        public DissentTypeBean getDissent_type() {
            return dissent_type;
        }

        public void setDissent_type(DissentTypeBean dissent_type) {
            this.dissent_type = dissent_type;
        }

        /**
         * Grade and phone are held as text like the name, so any numeric use or formatting is left
         * to the caller.
         */
        public static class TaskUserBean {

            private String name;
            private String sex;
            private String grade;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * good_price and award_number are strings, so arithmetic on them needs parsing, and an
         * empty or malformed value fails at that point rather than here.
         */
        public static class OrderDataBean {

            private String img;
            private String title;
            private String good_price;
            private String award_number;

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

            public String getGood_price() {
                return good_price;
            }

            public void setGood_price(String good_price) {
                this.good_price = good_price;
            }

            public String getAward_number() {
                return award_number;
            }

            public void setAward_number(String award_number) {
                this.award_number = award_number;
            }
        }

        /**
         * Maps the fixed keys "1" to "5" of one JSON object onto five fields. Gson ignores a key
         * outside that range because no field matches it, and a missing key leaves its field null.
         */
        public static class DissentTypeBean {

            /**
             * The annotation value, not the field name, decides which key fills the field.
             * Renaming a field keeps the mapping, while editing the number changes it.
             */
            @SerializedName("1")
            private String dissentOption1;
            @SerializedName("2")
            private String dissentOption2;
            @SerializedName("3")
            private String dissentOption3;
            @SerializedName("4")
            private String dissentOption4;
            @SerializedName("5")
            private String dissentOption5;

            public String getDissentOption1() {
                return dissentOption1;
            }

            public void setDissentOption1(String dissentOption1) {
                this.dissentOption1 = dissentOption1;
            }

            public String getDissentOption2() {
                return dissentOption2;
            }

            public void setDissentOption2(String dissentOption2) {
                this.dissentOption2 = dissentOption2;
            }

            public String getDissentOption3() {
                return dissentOption3;
            }

            public void setDissentOption3(String dissentOption3) {
                this.dissentOption3 = dissentOption3;
            }

            public String getDissentOption4() {
                return dissentOption4;
            }

            public void setDissentOption4(String dissentOption4) {
                this.dissentOption4 = dissentOption4;
            }

            public String getDissentOption5() {
                return dissentOption5;
            }

            public void setDissentOption5(String dissentOption5) {
                this.dissentOption5 = dissentOption5;
            }
        }
    }
}
