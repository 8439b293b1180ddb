/*
 * Read-only credit figures: nothing here assigns the fields, so they stay null and 0.0 unless set
 * from outside the class, such as by reflection.
 */
package com.dradetix.android.entity.task;

public class UserCreditBean {
    private String credit_name;
    private double max_credit;
    private double user_credit;

    public String getCredit_name() {
        return credit_name;
    }

    public double getMax_credit() {
        return max_credit;
    }

    public double getUser_credit() {
        return user_credit;
    }
}
