package com.dradetix.android.ui.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.google.android.material.textfield.TextInputEditText;

/**
 * - 小写英文与空格
 * - 不允许连续输入空格
 * - 输入空格不能作为首位
 */
public class MnemonicInputFilter implements InputFilter {

    private TextInputEditText mInputWords;

    public MnemonicInputFilter(TextInputEditText inputWords) {
        mInputWords = inputWords;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String ins = source.subSequence(start, end).toString();
        // 空格不能为首位
        if ((dstart == 0 && ins.startsWith(" "))
                || ((dstart > 0 ? dest.subSequence(dstart - 1, dstart).toString() : "") + ins).contains("  ")) {
            return "";
        }

        // 已有12个单词时不再允许输入空格
        if (ins.contains(" ")) {
            // Counts the spaces the edit would leave: twelve words such as "a
            // b c d e f g h i j k l" already hold eleven, so any further space is blocked.
            String result = new StringBuilder(dest).replace(dstart, dend, ins).toString();
            int size = result.length() - result.replace(" ", "").length();
            if (size > 11) {
                return "";
            }
        }

        // Uppercase letters or digits anywhere in the chunk reject all of it.
        if (source.toString().matches("[a-z ]+")) {
            return source;
        }
        return "";
    }



}
