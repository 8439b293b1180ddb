package com.dradetix.android.entity.notification;

/**
 * A system notification. created_at is "yyyy-MM-dd HH:mm:ss".
 */
public class TSPNotificationBean {

    private String created_at;
    private DataBean data;

    public String getCreated_at() {
        return created_at;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The notification's payload.
     */
    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
