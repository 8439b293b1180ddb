/*
 * Filters text input so an insertion is kept only when it is wholly ASCII letters and digits;
 * anything else is dropped.
 */
package com.dradetix.android.ui.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class KeystoreInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.toString().matches("[0-9a-zA-Z]+")) {
            return source;
        }
        return "";
    }

}
