/*
 * A small counter view that sets its own look in the constructor: centred white 10sp single-line
 * text, a 16dp minimum size with 4dp side padding, and a default background, then calls
 * setBadgeCount(0) so it starts hidden until a positive count arrives.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red round badge with an unread count. It hides itself at 0 and shows "99+" above 99.
 */
public class BadgeView extends AppCompatTextView {

    private static final int MAX_COUNT = 99;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setSingleLine(true);
        int size = Math.round(16 * density);
        setMinWidth(size);
        setMinHeight(size);
        setPadding(Math.round(4 * density), 0, Math.round(4 * density), 0);
        // A background from XML or a style is kept; only without one is the red fill drawn, with a
        // radius of half the 16dp minimum so that a one-digit badge is a circle.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#FF3B30"));
            background.setCornerRadius(size / 2f);
            setBackground(background);
        }
        setBadgeCount(0);
    }

    public void setBadgeCount(int count) {
        // Negative counts are treated like 0 and also clear the text; for example 5 shows "5" and
        // 150 shows "99+".
        if (count <= 0) {
            setText("");
            setVisibility(GONE);
            return;
        }
        setText(count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count));
        setVisibility(VISIBLE);
    }
}
