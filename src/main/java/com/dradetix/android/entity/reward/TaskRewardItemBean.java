package com.dradetix.android.entity.reward;

/**
 * One row of the reward task list. number is the target count and finish_num the count done so
 * far, both as text; ad_mark names the ad the task plays ("motivate_video"), empty for invite
 * tasks.
 */
public class TaskRewardItemBean {
    private String id;
    private String title;
    private String award_number;
    private String number;
    private String finish_num;
    private String ad_mark;

    public String getAd_mark() {
        return ad_mark;
    }

    public String getAward_number() {
        return award_number;
    }

    public String getFinish_num() {
        return finish_num;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }
}
