/*
 * Holds a task order's payment summary as ten strings: order code, count, unit price, principal
 * and award totals, the earnes fields and select_pay.
 * TaskUpdateDetailsForGoodsBean.getTaskPayOrderBean builds one by copying its own same-named
 * fields. Every field is a String, so Serializable needs no further types here.
 */
package com.dradetix.android.entity.task;

import java.io.Serializable;

public class TaskPayOrderBean implements Serializable {

    private String order_code;
    private String number;
    private String good_price;
    /**
     * Amounts and counts are stored as the given text. Nothing here parses, rounds or cross-checks
     * them, so formatting and sums are left to callers.
     */
    private String principal_all;
    private String award_number;
    private String award_all;
    private String all_number;
    private String earnes_number;
    private String earnes_info;
    private String select_pay;

    public String getAll_number() {
        return all_number;
    }

    public String getAward_all() {
        return award_all;
    }

    public String getAward_number() {
        return award_number;
    }

    public String getEarnes_info() {
        return earnes_info;
    }

    public String getEarnes_number() {
        return earnes_number;
    }

    public String getGood_price() {
        return good_price;
    }

    /**
     * Returns raw text, not a parsed int as TaskDetailsForGoodsBean.getNumber does.
     */
    public String getNumber() {
        return number;
    }

    public String getOrder_code() {
        return order_code;
    }

    public String getPrincipal_all() {
        return principal_all;
    }

    public String getSelect_pay() {
        return select_pay;
    }

    public void setAll_number(String all_number) {
        this.all_number = all_number;
    }

    public void setAward_all(String award_all) {
        this.award_all = award_all;
    }

    public void setAward_number(String award_number) {
        this.award_number = award_number;
    }

    public void setEarnes_info(String earnes_info) {
        this.earnes_info = earnes_info;
    }

    public void setEarnes_number(String earnes_number) {
        this.earnes_number = earnes_number;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public void setPrincipal_all(String principal_all) {
        this.principal_all = principal_all;
    }

    public void setSelect_pay(String select_pay) {
        this.select_pay = select_pay;
    }
}
