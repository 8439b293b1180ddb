/*
 * Restricts numeric input to one decimal point and at most scale decimal places, rewriting each
 * insertion before the field accepts it.
 */
package com.dradetix.android.ui.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入数字小数过滤器，scale为小数位精度
 * 功能:
 *    小数精度，小数点后最多scale位
 *    小数点不允许重复
 */
public class NumberScaleFilter implements InputFilter {

    private int scale = 0;

    public NumberScaleFilter(int scale) {
        this.scale = scale;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.length() >= 1) {
            // 已输入"0"时，后面只能接小数点
            if (dest.length() == 1 && dest.toString().equals("0")) {
                // Any insertion into a lone "0" becomes a point, so typing 5 yields "0.".
                source = ".";
            }
            // 去除多余的小数位，最多scale位小数
            if (source.toString().contains(".") && source.length() > source.toString().indexOf(".") + 1) {
                int pointIndex = source.toString().indexOf(".");
                int decimalsLength = source.toString().substring(pointIndex + 1).length();
                if (decimalsLength > scale) {
                    // Truncates pasted decimals, e.g. scale 2 and "3.14159" keep "3.14".
                    source = source.subSequence(0, pointIndex + scale + 1);
                }
            }

            // 小数点只能输入一次
            if (dest.toString().contains(".") && ".".equals(source.toString())) {
                source = "";
            }
            if (dest.length() == 0 && ".".equals(source.toString())) {
                source = "0.";
            }

            // 未超过小数位精度时才接受输入
            String result = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
            // E.g. with scale 2, "1.25" plus a trailing "3" gives three decimals and is refused.
            if (!dest.toString().contains(".") || !result.contains(".") ||
                    result.length() - result.indexOf(".") - 1 <= scale) {
                return source.toString();
            }
            // Returning the replaced span leaves the field unchanged.
            return dest.subSequence(dstart, dend) + "";
        }
        // Null keeps deletions as they are.
        return null;
    }



}
