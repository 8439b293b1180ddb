package com.dradetix.android.entity.wallet;

/**
 * A wallet bill (plus-pay order). amount is in the smallest currency unit; action below zero is
 * money out, otherwise money in; status 1 is done, 0 cancelled, anything else failed. channel
 * names the payment channel (wx, alipay, ...).
 */
public class BillListBean {
    private long id;
    private String channel;
    private String title;
    private String body;
    private long amount;
    private int action;
    private int status;
    private String created_at;

    public int getAction() {
        return action;
    }

    public long getAmount() {
        return amount;
    }

    public String getBody() {
        return body;
    }

    public String getChannel() {
        return channel;
    }

    public String getCreated_at() {
        return created_at;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
