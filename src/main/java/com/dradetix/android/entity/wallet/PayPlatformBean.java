/*
 * Describes one selectable option with a label, a selected flag and two int resource ids, one
 * meant for each state. The getters return both ids unchanged, so the caller picks which one to
 * show by checking isSelected.
 */
package com.dradetix.android.entity.wallet;

public class PayPlatformBean {
    private int resId;
    private int resIdSelected;
    private String text;
    private boolean selected;

    public int getResId() {
        return resId;
    }

    public int getResIdSelected() {
        return resIdSelected;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setResIdSelected(int resIdSelected) {
        this.resIdSelected = resIdSelected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }
}
