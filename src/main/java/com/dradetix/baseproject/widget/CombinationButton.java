/*
 * Builds a horizontal row in code rather than inflating a layout: four children are added in a
 * fixed order (left icon, left text taking the spare width, right text capped at half the screen
 * width, right image), and only then do the styleable attributes fill them in. setRightImage
 * decides what sits in the last slot, falling back to the chevron drawn by ArrowDrawable when
 * cb_show_arrow holds and no image is given. The icon and right text are hidden whenever they have
 * no content, which also drops their margins.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.utils.DensityUtils;

/**
 * A setting row: an optional icon, the left text, the right text, then an arrow or a right image.
 * Layout attributes (styleable CombinationButton): left_image, left_text, right_text,
 * right_image, cb_show_arrow, cb_left_text_color, cb_right_text_color, cb_left_text_size,
 * cb_right_text_size. A right image takes the arrow's place.
 */
public class CombinationButton extends LinearLayout {

    /**
     * Used when the colour attributes are absent; the grey also tints the arrow, so the arrow
     * matches the default right text.
     */
    private static final int DEFAULT_LEFT_COLOR = Color.parseColor("#333333");
    private static final int DEFAULT_RIGHT_COLOR = Color.parseColor("#999999");

    private final ImageView mIvLeft;
    private final TextView mTvLeft;
    private final TextView mTvRight;
    private final ImageView mIvRight;
    /**
     * Read once from cb_show_arrow, default true; setRightImage(0) consults it later, and it
     * cannot be changed after construction.
     */
    private final boolean mShowArrow;

    public CombinationButton(Context context) {
        this(context, null);
    }

    public CombinationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(DensityUtils.dp2px(context, 50));
        // A 15dp horizontal padding is applied only when the layout gave neither side any; top and
        // bottom padding are kept either way.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = DensityUtils.dp2px(context, 15);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        int gap = DensityUtils.dp2px(context, 8);

        mIvLeft = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = gap;
        addView(mIvLeft, iconParams);

        mTvLeft = new TextView(context);
        mTvLeft.setSingleLine(true);
        mTvLeft.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the left text take whatever room the other children leave,
        // so it ellipsizes instead of pushing the right side out of the row.
        addView(mTvLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mTvRight = new TextView(context);
        mTvRight.setSingleLine(true);
        mTvRight.setEllipsize(TextUtils.TruncateAt.END);
        mTvRight.setGravity(Gravity.END);
        // For example 540px on a 1080px-wide display, so a long value still leaves room for the
        // label.
        mTvRight.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels / 2);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.leftMargin = gap;
        addView(mTvRight, rightParams);

        mIvRight = new ImageView(context);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = gap;
        addView(mIvRight, arrowParams);

        // Attributes are read only after the children exist because they style those children; the
        // array is recycled before the setters below run, so each needed value is copied out
        // first.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CombinationButton);
        int leftImage = a.getResourceId(R.styleable.CombinationButton_left_image, 0);
        int rightImage = a.getResourceId(R.styleable.CombinationButton_right_image, 0);
        mShowArrow = a.getBoolean(R.styleable.CombinationButton_cb_show_arrow, true);
        mTvLeft.setTextColor(a.getColor(R.styleable.CombinationButton_cb_left_text_color, DEFAULT_LEFT_COLOR));
        mTvRight.setTextColor(a.getColor(R.styleable.CombinationButton_cb_right_text_color, DEFAULT_RIGHT_COLOR));
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; the fallbacks are 15sp and 14sp
        // converted to pixels.
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(
                R.styleable.CombinationButton_cb_left_text_size, DensityUtils.sp2px(context, 15)));
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(
                R.styleable.CombinationButton_cb_right_text_size, DensityUtils.sp2px(context, 14)));
        String leftText = a.getString(R.styleable.CombinationButton_left_text);
        String rightText = a.getString(R.styleable.CombinationButton_right_text);
        a.recycle();

        if (leftImage != 0) {
            mIvLeft.setImageResource(leftImage);
        } else {
            // Gone rather than empty, so its 8dp right margin no longer offsets the left text.
            mIvLeft.setVisibility(GONE);
        }
        setLeftText(leftText);
        setRightText(rightText);
        setRightImage(rightImage);
    }

    public void setLeftText(CharSequence text) {
        mTvLeft.setText(text);
    }

    public void setRightText(CharSequence text) {
        mTvRight.setText(text);
        // Null or empty text hides the view, which removes its 8dp left margin as well.
        mTvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public String getRightText() {
        // Returns the text as plain characters; any spans set through setRightText are dropped by
        // toString.
        return mTvRight.getText().toString();
    }

    /**
     * Shows the image at the row's right end in place of the arrow; 0 removes it, and then the
     * arrow shows again if the row has one.
     */
    public void setRightImage(int resId) {
        if (resId != 0) {
            mIvRight.setImageResource(resId);
            mIvRight.setVisibility(VISIBLE);
        } else if (mShowArrow) {
            // A new chevron 7dp wide and 12dp tall is built on each call.
            mIvRight.setImageDrawable(new ArrowDrawable(DensityUtils.dp2px(getContext(), 7),
                    DensityUtils.dp2px(getContext(), 12), DEFAULT_RIGHT_COLOR));
            mIvRight.setVisibility(VISIBLE);
        } else {
            mIvRight.setImageDrawable(null);
            mIvRight.setVisibility(GONE);
        }
    }

    /**
     * A right-pointing chevron, drawn with a stroke.
     */
    private static final class ArrowDrawable extends Drawable {

        private final int mWidth;
        private final int mHeight;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        ArrowDrawable(int width, int height, int color) {
            mWidth = width;
            mHeight = height;
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            // A quarter of the width but never under 2px; for example 21px width (7dp at density
            // 3) gives a 5.25px stroke.
            mPaint.setStrokeWidth(Math.max(2f, width / 4f));
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            // Inset by half the stroke so the round caps and join stay inside the bounds instead
            // of being clipped at the edges.
            float inset = mPaint.getStrokeWidth() / 2;
            Rect b = getBounds();
            // The path is reused across draws, so it is reset first; otherwise each draw would add
            // another chevron to it.
            mPath.reset();
            mPath.moveTo(b.left + inset, b.top + inset);
            mPath.lineTo(b.right - inset, b.exactCenterY());
            mPath.lineTo(b.left + inset, b.bottom - inset);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            // The intrinsic size is what a wrap_content ImageView measures, giving the arrow its
            // 7dp by 12dp footprint.
            return mWidth;
        }

        @Override
        public int getIntrinsicHeight() {
            return mHeight;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the stroke is painted and the rest of the bounds stays
            // clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
