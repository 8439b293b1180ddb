/*
 * Holds an existing dissent for viewing. receiving_id sits on the outer object and the dissent
 * details in a nested DissentDataBean, all as plain Strings with getters and setters.
 */
package com.dradetix.android.entity.task;

public class BusinessTaskDissentOrderViewBean {

    /**
     * Null when dissent_data is absent, so the result of getDissent_data() must be checked before
     * its fields are read.
     */
    private DissentDataBean dissent_data;

    public DissentDataBean getDissent_data() {
        return dissent_data;
    }

    public void setDissent_data(DissentDataBean dissent_data) {
        this.dissent_data = dissent_data;
    }

    private String receiving_id;

    public String getReceiving_id() {
        return receiving_id;
    }

    public void setReceiving_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }

    /**
     * pics is one string, not a list, and this class does no splitting of it.
     */
    public static class DissentDataBean {

        private String platform_explain;
        private String pics;
        private String video;
        private String dissent_info;
        /**
         * status is text, so callers compare it as a string rather than as a number.
         */
        private String status;
        /**
         * type and type_name are stored separately, and nothing here keeps the two consistent when
         * either setter is called.
         */
        private String type;
        private String type_name;

        public String getPlatform_explain() {
            return platform_explain;
        }

        public void setPlatform_explain(String platform_explain) {
            this.platform_explain = platform_explain;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getDissent_info() {
            return dissent_info;
        }

        public void setDissent_info(String dissent_info) {
            this.dissent_info = dissent_info;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
