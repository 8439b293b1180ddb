package com.dradetix.android.entity.common;

/**
 * A menu entry: an icon resource id, a title, and whether it shows a badge.
 */
public class MenuBean {

    private int resId;
    private String title;
    private boolean badge;

    public MenuBean(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBadge() {
        return badge;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }
}
