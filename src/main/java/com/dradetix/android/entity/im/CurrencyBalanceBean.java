/*
 * Holds one currency's balance figures, mostly as public fields read directly; Gson fills
 * cny_balance from the JSON key total_price rather than from its field name.
 */
package com.dradetix.android.entity.im;

import com.google.gson.annotations.SerializedName;

public class CurrencyBalanceBean {

    public String icon;
    public String id;
    public String currency;
    public String year_rate;
    public String balance;
    public String blocked_balance;
    public int digits;
    @SerializedName("total_price")
    private String cny_balance;
    private String price;
    private int is_add;
    private int is_open;
    private String currency_name;
}
