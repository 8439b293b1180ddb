/* Stand-in for the unserved MagicIndicator library (net.lucode.hackware.magicindicator): only the members this project calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * A filled pill behind the current title's content, sliding to the next title as the pager
 * scrolls.
 */
public class WrapPagerIndicator extends PositionTrackingIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mHorizontalPadding;
    private final float mVerticalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mHorizontalPadding = dp(10);
        mVerticalPadding = dp(6);
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PositionData current = currentData();
        PositionData next = nextData();
        if (current == null) {
            return;
        }
        float left = lerp(current.contentLeft, next.contentLeft) - mHorizontalPadding;
        float right = lerp(current.contentRight, next.contentRight) + mHorizontalPadding;
        float top = lerp(current.contentTop, next.contentTop) - mVerticalPadding;
        float bottom = lerp(current.contentBottom, next.contentBottom) + mVerticalPadding;
        mRect.set(left, top, right, bottom);
        float radius = mRect.height() / 2f;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
