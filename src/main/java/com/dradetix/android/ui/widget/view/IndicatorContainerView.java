/*
 * A horizontal, centred row of plain Views used as page indicators, one per page, in which the
 * selected one gets its own drawable and width. Sizes and drawables come from the
 * IndicatorContainerView styleable, falling back to dp defaults and bundled drawables. setupData
 * rebuilds the row, and onPageSelected restyles it. The two scroll callbacks do nothing.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tbzj.uping.ocean.R;

public class IndicatorContainerView extends LinearLayout {

    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    private int spacing;
    private int indicatorWidth;
    private int indicatorSelectedWidth;
    private int indicatorHeight;

    public IndicatorContainerView(Context context) {
        this(context, null);
    }

    public IndicatorContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        spacing = 0;
        indicatorWidth = 0;
        indicatorHeight = 0;
        indicatorSelectedWidth = 0;

        // Attributes are read by index: 0 and 1 are the default and selected drawables, 2 is
        // height, 3 spacing, 4 width and 5 selected width. Each dimension falls back to dip2px of
        // the dp value shown.
        TypedArray array = context.obtainStyledAttributes(attrs, com.dradetix.android.R.styleable.IndicatorContainerView);
        defaultDrawable = array.getDrawable(0);
        selectedDrawable = array.getDrawable(1);
        spacing = array.getDimensionPixelSize(3, dip2px(12f));
        indicatorWidth = array.getDimensionPixelSize(4, dip2px(7f));
        indicatorHeight = array.getDimensionPixelSize(2, dip2px(7f));
        indicatorSelectedWidth = array.getDimensionPixelSize(5, dip2px(7f));
        array.recycle();

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        if (defaultDrawable == null) {
            defaultDrawable = getResources().getDrawable(R.drawable.bg_indicator_default);
        }
        if (selectedDrawable == null) {
            selectedDrawable = getResources().getDrawable(R.drawable.bg_indicator_selected);
        }

        // Starts with one indicator, so the row shows a single dot until setupData is called with
        // the real count.
        setupData(1);
    }

    /**
     * Rounds to the nearest pixel: 7dp at density 2.75 is 19.25, plus 0.5 gives 19.75, truncated
     * to 19.
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void onPageScrollStateChanged(int state) {

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * A position outside 0 to childCount-1 matches no child, so every indicator takes the default
     * style.
     */
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.setBackground(i == position ? selectedDrawable : defaultDrawable);
            // The width is changed on the existing params object, so requestLayout is needed for
            // the new width to be measured.
            v.getLayoutParams().width = i == position ? indicatorSelectedWidth : indicatorWidth;
            v.requestLayout();
        }
    }

    /**
     * Every indicator but the last gets an end margin of spacing. For example, 3 indicators 7dp
     * wide with 12dp spacing span 3*7 + 2*12 = 45dp. A count of 0 or less leaves the row empty,
     * and the onPageSelected(0) call then does nothing.
     */
    public void setupData(int indicatorCount) {
        removeAllViews();

        for (int i = 0; i < indicatorCount; i++) {
            View indicator = new View(getContext());
            LinearLayout.LayoutParams params = new LayoutParams(indicatorWidth, indicatorHeight);
            if (i != indicatorCount - 1) {
                params.setMarginEnd(spacing);
            }
            indicator.setLayoutParams(params);
            indicator.setBackground(defaultDrawable);
            addView(indicator);
        }
        onPageSelected(0);
    }
}
