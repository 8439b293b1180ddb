package com.dradetix.android.ui.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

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
        // Reads the field's full current text instead of dest, treating a null text as empty.
        String strNow = mInputWords.getText() == null ? "" : mInputWords.getText().toString();
        // 空格不能为首位
        if ((TextUtils.isEmpty(strNow) || strNow.endsWith(" ")) && " ".equals(source.toString())) {
            return "";
        }

        // 已有12个单词时不再允许输入空格
        if (strNow.length() > 0 && " ".equals(source.toString())) {
            // A trailing space was rejected above, so this count is exact: twelve words such as "a
            // b c d e f g h i j k l" block any further space.
            int size = strNow.split(" ").length;
            if (size == 12) {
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
