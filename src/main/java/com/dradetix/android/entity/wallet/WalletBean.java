/*
 * Serializable holder of three double amounts with plain accessors. Each setter stores its value
 * independently, so balance is never recomputed from total_income and total_expenses.
 */
package com.dradetix.android.entity.wallet;

import java.io.Serializable;

public class WalletBean implements Serializable {
    /**
     * Double amounts carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004. Format the value
     * before display, or compare with a tolerance.
     */
    private double balance;
    private double total_income;
    private double total_expenses;

    public double getBalance() {
        return balance;
    }

    public double getTotal_expenses() {
        return total_expenses;
    }

    public double getTotal_income() {
        return total_income;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setTotal_expenses(double total_expenses) {
        this.total_expenses = total_expenses;
    }

    public void setTotal_income(double total_income) {
        this.total_income = total_income;
    }
}
