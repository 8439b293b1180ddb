/* Stand-in for the unserved MagicIndicator library (net.lucode.hackware.magicindicator): only the members this project calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * A (possibly rounded) line at the bottom of the navigator under the current title, sliding to
 * the next title as the pager scrolls.
 */
public class LinePagerIndicator extends PositionTrackingIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content (its text). */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the width set by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private float mYOffset;
    private int[] mColors = new int[0];

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = dp(3);
        mLineWidth = dp(10);
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /** Lifts the line this far above the bottom edge. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    /** One colour per title, reused in turn when there are fewer colours than titles. */
    public void setColors(int... colors) {
        mColors = colors == null ? new int[0] : colors.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PositionData current = currentData();
        PositionData next = nextData();
        if (current == null || mLineHeight <= 0 || mColors.length == 0) {
            return;
        }
        float left = lerp(leftOf(current), leftOf(next));
        float right = lerp(rightOf(current), rightOf(next));
        if (right <= left) {
            return;
        }
        float bottom = getHeight() - mYOffset;
        mRect.set(left, bottom - mLineHeight, right, bottom);
        mPaint.setColor(mColors[Math.max(0, mPosition) % mColors.length]);
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float leftOf(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.contentLeft;
        }
        if (mMode == MODE_EXACTLY) {
            return (data.left + data.right) / 2f - mLineWidth / 2f;
        }
        return data.left;
    }

    private float rightOf(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.contentRight;
        }
        if (mMode == MODE_EXACTLY) {
            return (data.left + data.right) / 2f + mLineWidth / 2f;
        }
        return data.right;
    }
}
