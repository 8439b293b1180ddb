/*
 * Builds its two children in code, an EditText above a right-aligned counter. updateCount keeps
 * the counter in step: it runs once at construction and again after every edit. A LengthFilter
 * stops input at MAX_LENGTH characters. Callers read the trimmed text through getInputContent or
 * reach the field itself through getEtContent.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A multi-line text box with a live "n/max" counter under it, used for report reasons and feedback.
 */
public class UserInfoInroduceInputView extends LinearLayout {
    private static final int MAX_LENGTH = 200;

    private final EditText etContent;
    private final TextView tvCount;

    public UserInfoInroduceInputView(Context context) {
        this(context, null);
    }

    public UserInfoInroduceInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etContent = new EditText(context);
        etContent.setGravity(Gravity.TOP | Gravity.START);
        etContent.setMinLines(5);
        etContent.setBackground(null);
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The filter also cuts pasted text: a 250-character paste into an empty box keeps its
        // first 200 characters.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        addView(etContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvCount = new TextView(context);
        tvCount.setGravity(Gravity.END);
        tvCount.setTextColor(Color.parseColor("#999999"));
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(tvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Sets "0/200" before any edit, because afterTextChanged fires only on later changes.
        updateCount();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
    }

    private void updateCount() {
        // length() counts UTF-16 chars, the same unit the LengthFilter limits, so the counter and
        // the cap agree.
        tvCount.setText(etContent.length() + "/" + MAX_LENGTH);
    }

    public EditText getEtContent() {
        return etContent;
    }

    /** The typed text, trimmed. */
    public String getInputContent() {
        // Because of the trim, text made only of spaces comes back empty even though the counter
        // counted those spaces.
        return etContent.getText().toString().trim();
    }
}
