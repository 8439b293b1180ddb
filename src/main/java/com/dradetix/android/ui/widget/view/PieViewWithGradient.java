/*
 * Draws a pie chart whose slices are sized in proportion to each item's value and filled with a
 * sweep gradient. setData stores the list and runs initData, which writes a percentage and an
 * angle back into every PieData item. onDraw then walks the list and draws each wedge where the
 * previous one ended, starting from mStartAngle. onSizeChanged records the size that onDraw uses
 * to center the pie and pick its radius.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class PieViewWithGradient extends View {
    /**
     * Set only by onSizeChanged; both stay 0 until the first layout, so a draw before then uses
     * radius 0.
     */
    private int mWidth, mHeight;       // 宽高
    private Paint mPaint = new Paint();       // 画笔

    /**
     * Kept by reference: initData writes percentage and angle into the caller's own PieData
     * objects.
     */
    private List<PieData> mData;        // 数据
    /**
     * Degrees where the first slice begins, measured clockwise from the positive x axis as
     * Canvas.drawArc does.
     */
    private float mStartAngle = 0;      // 起始角度

    public PieViewWithGradient(Context context) {
        this(context, null);
    }

    public PieViewWithGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL); // 填充
        mPaint.setAntiAlias(true); // 设置抗锯齿
    }

    // 计算每项的百分比和角度
    private void initData(List<PieData> data) {
        if (null == data || data.size() == 0) {
            return;
        }
        // Any angle given earlier through setStartAngle is dropped here, so setStartAngle must
        // come after setData to take effect.
        mStartAngle = 0;

        float sumValue = 0f;
        for (int i = 0; i < data.size(); i++) {
            sumValue += data.get(i).getValue();
        }

        for (int i = 0; i < data.size(); i++) {
            PieData itemData = data.get(i);

            // 计算百分比
            float percentage = 0f == sumValue ? 0f : itemData.getValue() / sumValue;
            float angle = percentage * 360f;

            itemData.setPercentage(percentage);
            itemData.setAngle(angle);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        // Local copy, so advancing it slice by slice leaves the stored start angle unchanged for
        // the next draw.
        float currentStartAngle = mStartAngle;
        canvas.translate(mWidth / 2, mHeight / 2); // 将画布坐标原点移动到中心位置
        // Integer division runs before the float conversion: a 301 by 200 view gives radius 100.
        float r = Math.min(mWidth, mHeight) / 2; // 饼状图半径
        RectF rect = new RectF(-r, -r, r, r); // 饼状图绘制区域

        for (int i = 0; i < mData.size(); i++) {
            PieData pie = mData.get(i);
            mPaint.setColor(pie.getColor());
            // 颜色渐变
            SweepGradient sweepGradient = new SweepGradient(0, 0, new int[]{Color.parseColor("#FFFFFF"), pie.getColor(), pie.getEndColor()}, null);
            mPaint.setShader(sweepGradient);
            // Passing true for useCenter joins the arc ends to the center, producing a filled
            // wedge.
            canvas.drawArc(rect, currentStartAngle, pie.getAngle(), true, mPaint);
            currentStartAngle += pie.getAngle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * Percentages and angles are computed here, before invalidate, so onDraw never sees items
     * without angles from this list.
     */
    public void setData(List<PieData> mData) {
        this.mData = mData;
        initData(mData);
        invalidate(); // 重绘
    }

    public void setStartAngle(int mStartAngle) {
        this.mStartAngle = mStartAngle;
        invalidate();// 刷新
    }

    /**
     * One slice: value and both colors come from the caller; percentage and angle stay 0 until
     * initData fills them.
     */
    public static class PieData {
        private float value; // 数值
        private float percentage; // 百分比
        private float angle; // 对应的角度
        private int color; // 颜色
        private int endColor;//结束颜色

        public PieData(int color, int endColor, float value) {
            this.color = color;
            this.endColor = endColor;
            this.value = value;
        }

        public float getAngle() {
            return angle;
        }

        public int getColor() {
            return color;
        }

        public int getEndColor() {
            return endColor;
        }

        public float getPercentage() {
            return percentage;
        }

        public float getValue() {
            return value;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public void setEndColor(int endColor) {
            this.endColor = endColor;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public void setValue(float value) {
            this.value = value;
        }

    }

}
