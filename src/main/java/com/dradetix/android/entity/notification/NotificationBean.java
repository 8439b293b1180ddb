package com.dradetix.android.entity.notification;

/**
 * One row of the notification overview, built locally by NotificationFactory. type tells the
 * screen which list to open; time is epoch milliseconds, 0 when unknown.
 */
public class NotificationBean {

    private int headResId;
    private String title;
    private String notification;
    private long time;
    private int unreadCount;
    private int type;

    public int getHeadResId() {
        return headResId;
    }

    public void setHeadResId(int headResId) {
        this.headResId = headResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
