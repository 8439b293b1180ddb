/*
 * Carries a single award amount for a task video reward, kept as a string.
 */
package com.dradetix.android.entity.reward;

public class TaskVideoAwardBean {

    private String award_number;

    public String getAward_number() {
        return award_number;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }
}
