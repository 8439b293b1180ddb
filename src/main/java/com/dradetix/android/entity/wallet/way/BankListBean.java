package com.dradetix.android.entity.wallet.way;

/**
 * A bank that a card can be added for. selected is set on the client by the bank picker.
 */
public class BankListBean {
    public String id;
    public String name;
    public boolean selected;
}
