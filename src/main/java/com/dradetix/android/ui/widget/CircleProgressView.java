/*
 * Draws a progress ring. A faint full circle forms the track, and a rounded-cap arc starting at
 * twelve o'clock sweeps progress / maxProgress of 360 degrees. Both setters clamp their input and
 * call invalidate, so the ring redraws.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top in proportion to progress / max progress
 * (default max 100).
 */
public class CircleProgressView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 3dp converted to pixels; for example, density 2 gives 6px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFC63B"));
    }

    public void setMaxProgress(int maxProgress) {
        // A zero or negative maximum becomes 1, so the division in onDraw never divides by zero.
        this.maxProgress = maxProgress > 0 ? maxProgress : 1;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(int progress) {
        // The value is clamped to the current maximum; with max 100, 150 becomes 100 and -5
        // becomes 0. Set the maximum before the progress.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the whole ring stays inside the padding.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // Angles start at three o'clock and run clockwise, so -90 is the top. For example, 25 of
        // 100 sweeps 90 degrees, ending at three o'clock. Using 360f keeps the division from being
        // an integer division.
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, progressPaint);
    }
}
