/*
 * Builds a title bar by inflating a fixed layout that holds a centred title view and three side
 * views: one on the left and two on the right. At construction it reads styled XML attributes for
 * text, colour, size and icon, and applies them once. Afterwards, callers change the same four
 * TextViews through setters or take the title and right views directly. A sentinel resource id
 * rather than 0 marks "no icon" in the XML path, while the runtime icon setters treat 0 as none.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dradetix.baseproject.R;

public class TitleBar extends LinearLayout {

    private String titleText;
    private String leftText;
    private String rightText;
    private String rightSecText;
    private int background;
    private int titleTextColor;
    private int leftTextColor;
    private int rightTextColor;
    private int rightSecTextColor;
    private int defaultColor = Color.BLACK;
    /**
     * Sentinel returned by getResourceId when an icon attribute is absent; setTextAndImage
     * compares against it to decide whether an icon was given.
     */
    private int defaultDrawable = -999;
    private int titleTextSize;
    private int leftTextSize;
    private int rightTextSize;
    private int rightSecTextSize;
    private int leftDrawable;
    private int rightDrawable;
    private int rightSecDrawable;
    /**
     * Assigned only after init returns, so init must use its own context parameter; setRightEnable
     * reads this field.
     */
    private Context mContext;

    TextView mTvTitleText, mTvLeftText, mTvRightText, mTvRightSecText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so init runs exactly once per instance.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        mContext = context;
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true, the inflated children are added to this layout and the returned
        // view is this bar itself, so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        mTvTitleText = view.findViewById(R.id.tv_center_text);
        mTvLeftText = view.findViewById(R.id.tv_left_text);
        mTvRightText = view.findViewById(R.id.tv_right_text);
        mTvRightSecText = view.findViewById(R.id.tv_right_sec_text);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        background = typedArray.getColor(R.styleable.TitleBar_title_bar_background, ContextCompat.getColor(context, R.color.white));
        titleText = typedArray.getString(R.styleable.TitleBar_title_text_1);
        leftText = typedArray.getString(R.styleable.TitleBar_left_text);
        rightText = typedArray.getString(R.styleable.TitleBar_right_text);
        rightSecText = typedArray.getString(R.styleable.TitleBar_right_sec_text);
        titleTextColor = typedArray.getColor(R.styleable.TitleBar_title_text_color, defaultColor);
        // The side colours read the same title colour attribute as the title, each falling back to
        // black.
        leftTextColor = typedArray.getColor(R.styleable.TitleBar_title_text_color, defaultColor);
        rightTextColor = typedArray.getColor(R.styleable.TitleBar_title_text_color, defaultColor);
        rightSecTextColor = typedArray.getColor(R.styleable.TitleBar_title_text_color, defaultColor);
        // Converts sp to pixels with the display metrics, truncated by the int cast; e.g. at a
        // scaled density of 2, 16sp gives 32px. Sizes are later applied in COMPLEX_UNIT_PX, so
        // they are not scaled twice.
        int defaultTitleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        int defaultItemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_title_text_size, defaultTitleSize);
        leftTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_left_text_size, defaultItemSize);
        rightTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_right_text_size, defaultItemSize);
        rightSecTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_right_sec_text_size, defaultItemSize);

        leftDrawable = typedArray.getResourceId(R.styleable.TitleBar_left_image, defaultDrawable);
        rightDrawable = typedArray.getResourceId(R.styleable.TitleBar_right_image, defaultDrawable);
        rightSecDrawable = typedArray.getResourceId(R.styleable.TitleBar_right_sec_image, defaultDrawable);
        // Must come after the last attribute read; the TypedArray cannot be used once recycled.
        typedArray.recycle();

        setBackgroundColor(background);

        mTvTitleText.setText(titleText);
        mTvTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        mTvTitleText.setTextColor(titleTextColor);


        setTextAndImage(mTvLeftText, leftText, leftTextSize, leftTextColor, leftDrawable, true);
        setTextAndImage(mTvRightText, rightText, rightTextSize, rightTextColor, rightDrawable, false);
        setTextAndImage(mTvRightSecText, rightSecText, rightSecTextSize, rightSecTextColor, rightSecDrawable, false);
    }

    /**
     * Applies size in pixels and colour unconditionally. Visibility is only ever raised to VISIBLE
     * here, never lowered, so a view with neither text nor icon keeps whatever visibility the
     * layout gave it. Empty text leaves the layout's text untouched. The left view gets its icon
     * in the left slot; the right views get theirs in the top slot.
     */
    private void setTextAndImage(TextView textView, String text, int textSize, int textColor, int imageId, boolean isLeftImg) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);

        if (!TextUtils.isEmpty(text) || imageId != defaultDrawable) {
            textView.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }

        if (imageId != defaultDrawable) {
            if (isLeftImg) {
                textView.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0);
            } else {
                // Top is the same slot in both the relative and absolute calls, so both branches
                // place the icon identically.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, imageId, 0, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, imageId, 0, 0);
                }
            }
        }
    }

    /**
     * Returns whatever the right view currently shows, including text set from XML.
     */
    public String getRightText() {
        return mTvRightText.getText().toString();
    }

    public TextView getRightTextView() {
        return mTvRightText;
    }

    public TextView getTitleTextView() {
        return mTvTitleText;
    }

    public void setLeftClick(OnClickListener listener) {
        mTvLeftText.setOnClickListener(listener);
    }

    public void setLeftDrawable(int res) {
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // intrinsic size first; without this it would have empty bounds.
        Drawable rightImg = getResources().getDrawable(res);
        rightImg.setBounds(0, 0, rightImg.getIntrinsicWidth(), rightImg.getIntrinsicHeight());
        mTvLeftText.setCompoundDrawables(rightImg, null, null, null);
        mTvLeftText.setVisibility(View.VISIBLE);
    }

    public void setLeftText(String text) {
        mTvLeftText.setText(text);
    }

    public void setLeftVisible(boolean isVisible) {
        mTvLeftText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setRightButtonEnable(boolean enable) {
        // Enabled uses the white colour resource, disabled the fixed ARGB value parsed by
        // Color.parseColor; the enabled state changes together with the colour.
        mTvRightText.setTextColor(enable ? getResources().getColor(R.color.white) : Color.parseColor("#8dFFFFFF"));
        mTvRightText.setEnabled(enable);
    }

    /**
     * Same idea as setRightButtonEnable but with black and sec_title_color, resolved through
     * mContext.
     */
    public void setRightEnable(boolean isEnable) {
        if (isEnable) {
            mTvRightText.setEnabled(true);
            mTvRightText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            mTvRightText.setEnabled(false);
            mTvRightText.setTextColor(ContextCompat.getColor(mContext, R.color.sec_title_color));
        }
    }

    /**
     * Unlike init, 0 means "no icon" here, and the icon goes in the right slot. The string is
     * resolved twice; an empty resource leaves the current text as is. The listener replaces any
     * earlier one, and the view is always shown.
     */
    public void setRightImageAndClick(int resTop, int resId, OnClickListener rightClickListener) {
        if (resTop != 0) {
            Drawable rightImg = getResources().getDrawable(resTop);
            rightImg.setBounds(0, 0, rightImg.getIntrinsicWidth(), rightImg.getIntrinsicHeight());
            mTvRightText.setCompoundDrawables(null, null, rightImg, null);
        }
        if (resId != 0 && !TextUtils.isEmpty(getResources().getString(resId))) {
            mTvRightText.setText(getResources().getString(resId));
        }
        mTvRightText.setOnClickListener(rightClickListener);
        mTvRightText.setVisibility(View.VISIBLE);
    }

    /**
     * Same as the resource-id overload, but takes the text directly; null or empty text keeps the
     * current text.
     */
    public void setRightImageAndClick(int resTop, String text, OnClickListener rightClickListener) {
        if (resTop != 0) {
            Drawable rightImg = getResources().getDrawable(resTop);
            rightImg.setBounds(0, 0, rightImg.getIntrinsicWidth(), rightImg.getIntrinsicHeight());
            mTvRightText.setCompoundDrawables(null, null, rightImg, null);
        }
        if (!TextUtils.isEmpty(text)) {
            mTvRightText.setText(text);
        }
        mTvRightText.setOnClickListener(rightClickListener);
        mTvRightText.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors setRightImageAndClick for the second right view, putting the icon in its right slot.
     */
    public void setRightSecImageAndClick(int resBottom, String text, OnClickListener listener) {
        if (resBottom != 0) {
            Drawable rightImg = getResources().getDrawable(resBottom);
            rightImg.setBounds(0, 0, rightImg.getIntrinsicWidth(), rightImg.getIntrinsicHeight());
            mTvRightSecText.setCompoundDrawables(null, null, rightImg, null);
        }
        if (!TextUtils.isEmpty(text)) {
            mTvRightSecText.setText(text);
        }
        mTvRightSecText.setOnClickListener(listener);
        mTvRightSecText.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the view even when the text is empty, unlike setRightText.
     */
    public void setRightSecText(String text){
        mTvRightSecText.setText(text);
        mTvRightSecText.setVisibility(VISIBLE);;
    }

    public void setRightText(String text) {
        mTvRightText.setText(text);
        // Empty or null text hides the view with INVISIBLE, which keeps its layout space, rather
        // than GONE.
        mTvRightText.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The argument is passed straight to setTextColor, so it must be a colour value, not a
     * resource id.
     */
    public void setRightTextColor(int colorId) {
        mTvRightText.setTextColor(colorId);
    }

    /**
     * Takes one of View.VISIBLE, INVISIBLE or GONE and applies it as given.
     */
    public void setRightTextVisibility(int visibility) {
        mTvRightText.setVisibility(visibility);
    }

    public void setTitleText(@StringRes int textId) {
        mTvTitleText.setText(textId);
    }

    public void setTitleText(String text) {
        mTvTitleText.setText(text);
    }

    public void setTitleTextColor(int colorId) {
        mTvTitleText.setTextColor(colorId);
    }

    /**
     * Unlike init, this size is in sp. Zero or negative values are ignored, so setTitleTextSize(0)
     * leaves the current size.
     */
    public void setTitleTextSize(int size) {
        if (size <= 0) {
            return;
        }
        mTvTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
