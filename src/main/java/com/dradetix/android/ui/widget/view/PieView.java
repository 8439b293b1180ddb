/*
 * A pie chart that draws one filled wedge per PieData, in list order, clockwise from mStartAngle.
 * setData works out each item's share and sweep angle from the sum of all values and writes them
 * back into the PieData objects. onDraw then sweeps the wedges around the view's centre with a
 * radius of 80% of half the shorter side.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/*
 * 饼状图
 */
public class PieView extends View {
    private Paint mPaint;
    private List<PieData> mData;
    private float mStartAngle = 0;
    private int mWidth;
    private int mHeight;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    /**
     * Values 1 and 3 sum to 4, giving shares 0.25 and 0.75 and angles 90 and 270. If all values
     * sum to 0, every angle is 0 and nothing is drawn. A null or empty list returns before
     * mStartAngle is reset.
     */
    private void initData(List<PieData> data) {
        if (null == data || data.size() == 0) {  // 数据有问题 直接返回
            return;
        }

        // Resets any angle from setStartAngle, so setStartAngle must be called after setData to
        // keep a rotation.
        mStartAngle = 0;

        float sumValue = 0;
        for (int i = 0; i < data.size(); i++) {
            PieData pieData = data.get(i);

            sumValue += pieData.getValue();       //计算数值和
        }

        for (int i = 0; i < data.size(); i++) {
            PieData pie1 = data.get(i);

            float percentage = 0 == sumValue ? 0 : pie1.getValue() / sumValue;        //百分比
            float angle = percentage * 360;                  //对应的角度

            pie1.setPercentage(percentage);                 //记录百分比
            pie1.setAngle(angle);                   //记录角度大小
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An empty list passes this check, and the loop then draws nothing.
        if (null == mData) {
            return;        //数据有问题 直接返回
        }

        float currentStartAngle = mStartAngle;    //当前起始角度
        // Integer division puts the centre on a whole pixel: a width of 301 places the origin at
        // 150.
        canvas.translate(mWidth / 2, mHeight / 2);    //将画布坐标原点移动到中心位置
        // min/2 is integer division before the scaling: for 301x200 this gives 100 * 0.8 = 80.
        float r = (float) (Math.min(mWidth, mHeight) / 2 * 0.8);    //饼状图半径
        RectF rectF = new RectF(-r, -r, r, r);        //饼状图绘制区域
        for (int i = 0; i < mData.size(); i++) {
            PieData pie = mData.get(i);
            mPaint.setColor(pie.getColor());
            // With useCenter true each arc is closed to the centre as a wedge. Angles are in
            // degrees from the 3 o'clock position, increasing clockwise.
            canvas.drawArc(rectF, currentStartAngle, pie.getAngle(), true, mPaint);
            currentStartAngle += pie.getAngle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is only known from here, so before the first layout both are 0 and a zero
        // radius is drawn.
        mWidth = w;
        mHeight = h;
    }

    public void setData(List<PieData> mData) {
        this.mData = mData;
        initData(mData);
        invalidate();    //刷新
    }

    /**
     * Negative degrees turn the first wedge counter-clockwise. The value is dropped by the next
     * setData call with a non-empty list.
     */
    public void setStartAngle(int mStartAngle) {
        this.mStartAngle = mStartAngle;
        invalidate();
    }

    /**
     * percentage and angle stay 0 until setData processes the item, and setValue does not
     * recompute them, so setData must be called again after changing a value.
     */
    public static class PieData {
        private int color;               //颜色
        private float value;             //实际数值
        private float percentage;        //百分比
        private float angle;             //饼状图中所占角度

        public PieData(int color, float value) {
            super();
            this.color = color;
            this.value = value;
        }

        public float getAngle() {
            return angle;
        }

        public int getColor() {
            return color;
        }

        // 百分比
        public float getPercentage() {
            return percentage;
        }

        public float getValue() {
            return value;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
