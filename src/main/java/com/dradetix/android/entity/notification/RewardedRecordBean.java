package com.dradetix.android.entity.notification;

import java.util.List;

/**
 * One page of received rewards plus the running total (num).
 */
public class RewardedRecordBean {

    private double num;
    private List<NotificationRewardedBean> data;

    public double getNum() {
        return num;
    }

    public List<NotificationRewardedBean> getData() {
        return data;
    }
}
