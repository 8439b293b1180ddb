/*
 * Holds an unread count as text, with an int view of it.
 */
package com.dradetix.android.entity.task;

public class BusinessTaskUnReadBean {

    private String unread_num;

    /**
     * Returns 0 and prints a stack trace when unread_num is null or not an integer: "3" gives 3,
     * while "" or "abc" gives 0.
     */
    public int getUnReadNumInt() {
        try {
            return Integer.parseInt(unread_num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }
}
