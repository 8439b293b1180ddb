/*
 * Pairs an int resource id with an int text resource id; getText and setText read and write that
 * text resource id, not a string.
 */
package com.dradetix.android.entity.common;

public class AppBean {

    private int resId;
    private int textResId;

    public AppBean(int resId, int textResId) {
        this.resId = resId;
        this.textResId = textResId;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Returns the text resource id itself, so callers must resolve it to text.
     */
    public int getText() {
        return textResId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setText(int textResId) {
        this.textResId = textResId;
    }
}
