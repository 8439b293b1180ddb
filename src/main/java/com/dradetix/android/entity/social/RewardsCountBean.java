/*
 * Holds reward totals for a post: a count, an amount as text and a currency name. DynamicListBean
 * shows the count through getFeedRewardCount.
 */
package com.dradetix.android.entity.social;

import android.os.Parcel;

import java.io.Serializable;

public class RewardsCountBean implements Serializable {
    private int count;
    private String amount;
    private String moneyName;

    public RewardsCountBean() {
    }

    /**
     * Leaves moneyName null.
     */
    public RewardsCountBean(int count, String amount) {
        this.count = count;
        this.amount = amount;
    }

    public RewardsCountBean(int count, String amount, String moneyName) {
        this.count = count;
        this.amount = amount;
        this.moneyName = moneyName;
    }

    /**
     * Reads count, amount and moneyName in that order, so whatever wrote the Parcel must use the
     * same order.
     */
    protected RewardsCountBean(Parcel in) {
        count = in.readInt();
        amount = in.readString();
        moneyName = in.readString();
    }

    public String getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getMoneyName() {
        return moneyName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMoneyName(String moneyName) {
        this.moneyName = moneyName;
    }
}
