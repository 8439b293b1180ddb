/*
 * Holds a fee rate and a list of amounts, both as strings, with plain accessors.
 */
package com.dradetix.android.entity.wallet;

import java.util.List;

public class WithdrawConfigBean {

    private String withdraw_fee_rate;
    /**
     * The entries are strings, the form that WithdrawConfigItemBean's constructor takes and
     * parses. The list is kept by reference and may be null.
     */
    private List<String> withdraw_num;

    public String getWithdraw_fee_rate() {
        return withdraw_fee_rate;
    }

    public List<String> getWithdraw_num() {
        return withdraw_num;
    }

    public void setWithdraw_fee_rate(String withdraw_fee_rate) {
        this.withdraw_fee_rate = withdraw_fee_rate;
    }

    public void setWithdraw_num(List<String> withdraw_num) {
        this.withdraw_num = withdraw_num;
    }
}
