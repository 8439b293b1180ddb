/*
 * Draws its drawable centered on the text line's vertical middle instead of using ImageSpan's
 * alignment.
 */
package com.dradetix.richeditext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中绘制图片的 ImageSpan
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan(Drawable d, String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // This is the sum of the text top (y + ascent) and bottom (y + descent), so half of it is
        // the text midpoint. With y 50, ascent -40 and descent 10 this is 70, giving a midpoint of
        // 35, and a 20-high drawable then starts at 25.
        int fontHeight = fm.descent + y + y + fm.ascent;
        int transY = fontHeight / 2 - drawable.getBounds().bottom / 2; //计算y方向的位移
        // save and restore keep the translation from shifting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
