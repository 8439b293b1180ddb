package com.dradetix.android.util;

import java.math.BigDecimal;

/** Decimal arithmetic without binary floating-point noise (0.1 * 3 gives "0.3", not "0.30000000000000004"). */
public class PreciseMath {

    /** a × b, computed on the decimal forms of both, without trailing zeros ("10.5" × "0.9" = "9.45", 12.5 × 0.8 = "10"). */
    public static String multiplyToString(double a, double b) {
        BigDecimal product = new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b)));
        product = product.stripTrailingZeros();
        if (product.signum() == 0) {
            return "0";
        }
        return product.toPlainString();
    }
}
