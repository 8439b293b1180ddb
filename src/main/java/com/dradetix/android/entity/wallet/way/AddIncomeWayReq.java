package com.dradetix.android.entity.wallet.way;

/**
 * The add-income-way form, filled by AddIncomeWayActivity and turned into form fields by
 * IncomeWayRepository. type: 0 WeChat, 1 Alipay, 2 bank card. image is the local QR code picture
 * (types 0 and 1); bank_id and bankadd are for bank cards.
 */
public class AddIncomeWayReq {
    public int type;
    public String realName;
    public String account;
    public String password;
    public String image;
    public String bank_id;
    public String bankadd;
}
