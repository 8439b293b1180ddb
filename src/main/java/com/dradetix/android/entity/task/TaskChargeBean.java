/*
 * Carries a single award_number value as a string, with a getter, a setter and no validation.
 */
package com.dradetix.android.entity.task;

public class TaskChargeBean {

    private String award_number;

    public String getAward_number() {
        return award_number;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }
}
