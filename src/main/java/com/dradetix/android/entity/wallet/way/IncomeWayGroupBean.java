package com.dradetix.android.entity.wallet.way;

import java.util.List;

/**
 * The user's income ways, grouped by kind; a group may be null.
 */
public class IncomeWayGroupBean {
    public List<IncomeWayListBean> wechat;
    public List<IncomeWayListBean> alipay;
    public List<IncomeWayListBean> bank;
}
