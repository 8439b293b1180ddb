/*
 * Frame layout that, through any constructor, builds a CircleProgressView in code and adds it as a
 * child.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircleProgressWrapperView extends FrameLayout {
    public CircleProgressWrapperView(@NonNull Context context) {
        // The shorter constructors chain down with null attrs and zero style, so initView runs
        // once per instance.
        this(context, null);
    }

    public CircleProgressWrapperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressWrapperView(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        CircleProgressView circleProgressView = new CircleProgressView(getContext());
        addView(circleProgressView);
    }
}
