/*
 * Adds a clear button to an app-compat text input. The constructor picks the button's icon and
 * sizes it, then a text watcher and a focus listener both call updateDelButton, which puts the
 * icon in the end slot only while the input is focused and non-empty. A touch that lifts over that
 * icon empties the text, and the watcher then hides the icon again.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An input with a clear button at its end, shown while it has focus and text; a tap on the
 * button empties the input. The layout's drawableRight/End, when set, is the button's icon.
 */
public class EditTextWithDel extends AppCompatEditText {

    /**
     * Kept even while hidden, because updateDelButton takes the icon out of the end slot and later
     * needs it back.
     */
    private Drawable mDelDrawable;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Prefers the start/end (relative) drawable and falls back to the right drawable, so
        // either XML attribute works.
        mDelDrawable = drawables[2] != null ? drawables[2] : getCompoundDrawables()[2];
        if (mDelDrawable == null) {
            mDelDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_delete);
        }
        if (mDelDrawable != null) {
            // Needed because setCompoundDrawablesRelative draws with the drawable's current
            // bounds, which may be empty for a fresh drawable.
            mDelDrawable.setBounds(0, 0, mDelDrawable.getIntrinsicWidth(), mDelDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelButton();
            }
        });
        // This is the view's only focus listener; a later setOnFocusChangeListener call replaces
        // it, and the button then stops following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateDelButton());
        // The view is unfocused and usually empty here, so the icon from XML starts hidden.
        updateDelButton();
    }

    private void updateDelButton() {
        // getText() may be null while the superclass is still being built.
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Keeps the start, top and bottom drawables and swaps only the end slot.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mDelDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Hit test on the right edge: with width 300, right padding 20 and a 40 px icon, a lift at
        // x >= 240 clears. It only fires while the icon is showing.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            // This runs afterTextChanged, which hides the button; returning true keeps the lift
            // from reaching the default handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
