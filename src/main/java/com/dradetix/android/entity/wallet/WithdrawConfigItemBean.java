/*
 * One choosable amount with a tip and a selected flag; the amount is parsed from text once, at
 * construction.
 */
package com.dradetix.android.entity.wallet;

public class WithdrawConfigItemBean {
    private double money ;
    private String tip;
    private boolean isSelected;

    /**
     * Parses _money with Double.parseDouble: "50" gives 50.0, and " 12.5 " gives 12.5 because
     * surrounding spaces are trimmed. "abc" prints a stack trace and leaves money at 0.0, while a
     * null _money throws NullPointerException, which this catch does not handle.
     */
    public WithdrawConfigItemBean(String _money, String _tip, boolean _isSelected) {
        try {
            money = Double.parseDouble(_money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tip = _tip;
        isSelected = _isSelected;
    }

    public double getMoney() {
        return money;
    }

    public String getTip() {
        return tip;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
