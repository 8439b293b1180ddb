/*
 * Draws a filled heart in a square centred inside the padding, coloured by the view's selected
 * state, and animates its scale when liked. The path is rebuilt only on size changes and just
 * recoloured on each draw. The pop is a two-stage AnimatorSet kept in a field, so a new tap
 * cancels a running pop.
 */
package com.mob.videosdk.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

/**
 * The like button's heart: white when not liked, red when selected (liked).
 * playLikeAnimation() makes it pop (grow, then settle back with an overshoot).
 */
public class LikeAnimationView extends View {

    private static final int LIKED_COLOR = Color.rgb(0xFE, 0x2C, 0x55);
    private static final int NORMAL_COLOR = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private AnimatorSet animator;

    public LikeAnimationView(Context context) {
        this(context, null);
    }

    public LikeAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    public void playLikeAnimation() {
        // Cancelling first keeps two sets from driving scaleX and scaleY at once; the new pop
        // restarts from scale 1 whatever the current scale is.
        if (animator != null) {
            animator.cancel();
        }
        ObjectAnimator growX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.4f);
        ObjectAnimator growY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.4f);
        ObjectAnimator settleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.4f, 1f);
        ObjectAnimator settleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.4f, 1f);
        settleX.setInterpolator(new OvershootInterpolator());
        settleY.setInterpolator(new OvershootInterpolator());
        AnimatorSet grow = new AnimatorSet();
        // Grow takes 120 ms and settle 220 ms, played one after the other, about 340 ms in all;
        // the overshoot dips just below 1 before resting at 1.
        grow.setDuration(120);
        grow.playTogether(growX, growY);
        AnimatorSet settle = new AnimatorSet();
        settle.setDuration(220);
        settle.playTogether(settleX, settleY);
        animator = new AnimatorSet();
        animator.playSequentially(grow, settle);
        animator.start();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The colour is read only in onDraw, so a redraw is needed for the change to show.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The side of the smaller inner dimension; e.g. w = 100, h = 80, no padding gives size 80,
        // left 10, top 0.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        heart.reset();
        // Both curves run between the bottom tip (0.5, 0.95 of size) and the top notch (0.5,
        // 0.25); their control points mirror each other about x = size/2, so the two lobes match.
        heart.moveTo(left + size / 2f, top + size * 0.95f);
        heart.cubicTo(left - size * 0.25f, top + size * 0.45f, left + size * 0.15f, top - size * 0.1f,
                left + size / 2f, top + size * 0.25f);
        heart.cubicTo(left + size * 0.85f, top - size * 0.1f, left + size * 1.25f, top + size * 0.45f,
                left + size / 2f, top + size * 0.95f);
        heart.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(isSelected() ? LIKED_COLOR : NORMAL_COLOR);
        canvas.drawPath(heart, paint);
    }
}
