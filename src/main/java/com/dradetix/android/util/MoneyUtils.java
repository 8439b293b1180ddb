package com.dradetix.android.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Money amounts: the server keeps them in cents (or in units of a wallet ratio), screens show yuan. */
public class MoneyUtils {

    /** Cents to yuan: 1234 gives 12.34. */
    public static double convertAmount(long cents) {
        return convertByRatio(cents, 100);
    }

    /** amount / ratio with two decimals; a ratio of 0 or less leaves the amount unchanged. */
    public static double convertByRatio(double amount, int ratio) {
        BigDecimal value = new BigDecimal(Double.toString(amount));
        if (ratio > 0) {
            value = value.divide(new BigDecimal(ratio), 2, RoundingMode.HALF_UP);
        }
        return value.doubleValue();
    }

    /** Two decimals, rounded half up: 12.345 gives "12.35". */
    public static String formatAmount(double amount) {
        return new BigDecimal(Double.toString(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
