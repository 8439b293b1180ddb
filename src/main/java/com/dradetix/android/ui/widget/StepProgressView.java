/*
 * Draws a horizontal bar split into maxStep equal segments: a background while the bar is not
 * complete, a filled span covering currentStep segments, and maxStep - 1 separator strips. Colors,
 * counts and separator width come from styled attributes. onMeasure records the content size that
 * onDraw uses, and the setters redraw only when a value actually changes.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tbzj.uping.ocean.R;

public class StepProgressView extends View {

    private static final int DEFAULT_MAX_STEP = 5;
    /**
     * Measured size minus padding, set in onMeasure; drawing still starts at the canvas origin.
     */
    private int width, height;
    private int normalBgColor, reachBgColor, splitBgColor;
    private int currentStep, maxStep;
    private Paint mBgPaint;
    private Paint mReachPaint;
    private Paint mSplitPaint;
    private float splitWidth;
    private Context mContext;

    public StepProgressView(Context context) {
        this(context, null);
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        int defalt_normal = ContextCompat.getColor(context, R.color.white);
        int defalt_reach = ContextCompat.getColor(context, R.color.colorPrimaryDark);
        int defalt_split = ContextCompat.getColor(context, R.color.black);
        TypedArray array = context.obtainStyledAttributes(attrs, com.dradetix.android.R.styleable.StepProgress);
        this.normalBgColor = array.getColor(0, defalt_normal);
        this.reachBgColor = array.getColor(1, defalt_reach);
        this.splitBgColor = array.getColor(2, defalt_split);
        this.maxStep = array.getInt(4, DEFAULT_MAX_STEP);
        this.currentStep = array.getInt(3, 0);
        // getDimension returns pixels, so the fallback is 5px.
        this.splitWidth = array.getDimension(5, 5f);
        array.recycle();

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(normalBgColor);

        mReachPaint = new Paint();
        mReachPaint.setAntiAlias(true);
        mReachPaint.setColor(reachBgColor);

        mSplitPaint = new Paint();
        mSplitPaint.setAntiAlias(true);
        mSplitPaint.setColor(splitBgColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentStep < maxStep) {
            canvas.drawRect(new Rect(0, 0, width, height), mBgPaint);
        }
        // Integer division. Example: width 100 with maxStep 5 gives singleWidth 20, and
        // currentStep 2 fills 0 to 40.
        int singleWidth = width / maxStep;
        if (currentStep > 0) {
            canvas.drawRect(new Rect(0, 0, singleWidth * currentStep, height), mReachPaint);
        }
        int splitWidth = (int) this.splitWidth;
        for (int i = 1; i < maxStep; i++) {
            // The left edge simplifies to singleWidth * i - splitWidth and the right edge to
            // singleWidth * i, so each separator covers the last splitWidth pixels before a
            // segment boundary. With singleWidth 20 and splitWidth 5 the strips span 15..20 and
            // 35..40.
            canvas.drawRect(new Rect((singleWidth - splitWidth) * i + (i - 1) * splitWidth, 0,
                    (singleWidth - splitWidth) * i + i * splitWidth, height), mSplitPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    public void setCurrentStep(int currentStep) {
        // Negative values, unchanged values and values above maxStep are ignored. A currentStep
        // equal to maxStep is allowed and draws a full bar with no background.
        if (currentStep < 0 || this.currentStep == currentStep)
            return;
        if (currentStep > maxStep)
            return;
        this.currentStep = currentStep;
        invalidate();
    }

    public void setMaxAndCurrentStep(int max, int current) {
        if (max < current)
            return;
        // Max is applied first so that setCurrentStep checks against the new bound. Example: going
        // from max 5 to max 8 with current 7 would be rejected if the calls ran in the other
        // order.
        setMaxStep(max);
        setCurrentStep(current);
    }

    public void setMaxStep(int maxStep) {
        // Only positive values are kept, since onDraw divides by maxStep; currentStep is left
        // unchanged.
        if (maxStep <= 0 || maxStep == this.maxStep)
            return;
        this.maxStep = maxStep;
        invalidate();
    }
}
