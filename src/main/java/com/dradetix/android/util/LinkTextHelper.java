package com.dradetix.android.util;

import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 给TextView中的一段文字设置可点击、可模糊的效果。
 */
public class LinkTextHelper {
    /**
     * Passed unchanged to SpanTextListener on click; it does not affect the span range.
     */
    private int clickStart;
    /**
     * spanStart and spanEnd are the start and exclusive end indexes given to setSpan; spanEnd is
     * clamped to the text length in createSpannable.
     */
    private int spanStart;

    private int clickEnd;
    private int spanEnd;

    private long spanData;

    /**
     * Zero or less means the span draws fully opaque.
     */
    private int alpha = 0;

    /**
     * Null leaves the paint's existing color in place.
     */
    private Integer color;

    /**
     * When true the span is drawn through a BlurMaskFilter, and the same flag is passed to the
     * listener on click.
     */
    private boolean blurEnabled = true;

    /**
     * When true, render sets the raw string with no span and no touch listener.
     */
    private boolean plainText;


    private String text;
    private TextView textView;

    private SpanTextListener spanListener;
    private CompleteListener completeListener;

    /**
     * 创建
     */
    public static LinkTextHelper create(TextView view, String text) {
        return new LinkTextHelper(view, text);
    }

    private LinkTextHelper(TextView view, String text) {
        this.textView = view;
        // BlurMaskFilter is not drawn under hardware-accelerated rendering, so the view is moved
        // to a software layer before any span is applied.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // disable hardware acceleration
        this.text = text;
    }

    /** 设置点击起点 **/
    public LinkTextHelper setClickStart(int start) {
        this.clickStart = start;
        return this;
    }

    public LinkTextHelper setPlainText(boolean plainText) {
        this.plainText = plainText;
        return this;
    }

    /** 透明度参数暂不生效 **/
    public LinkTextHelper setAlpha(int alpha) {
        return this;
    }

    public LinkTextHelper setSpanListener(SpanTextListener listener) {
        this.spanListener = listener;
        return this;
    }

    public LinkTextHelper setCompleteListener(CompleteListener listener) {
        this.completeListener = listener;
        return this;
    }

    /** 设置文字索引范围 **/
    public LinkTextHelper setSpanRange(int spanStart, int spanEndLength) {
        this.spanStart = spanStart;
        this.spanEnd = spanEndLength;
        return this;
    }

    /** 设置文字颜色 **/
    public LinkTextHelper setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * 绘制
     */
    public LinkTextHelper render() {
        if (textView == null) throw new IllegalArgumentException("textView not be null");
        applyText();
        return this;
    }

    private void applyText() {
        // The view stays hidden while its text and touch listener are replaced and is shown again
        // before completeListener runs, on the same call.
        textView.setVisibility(View.INVISIBLE);
        if (plainText == false) {
            textView.setText(createSpannable(text));
            enableSpanClicks(textView);
        } else {
            textView.setText(text);
        }
        textView.setVisibility(View.VISIBLE);
        if (completeListener != null) completeListener.onComplete();
    }

    private SpannableString createSpannable(CharSequence text) {
        SpannableString spannableString = SpannableString.valueOf(text);
        // Clamps the end to the text, e.g. length 5 with spanEnd 8 becomes 5; the clamped value
        // stays in the field for later renders.
        if (spanEnd > text.length()) {
            spanEnd = text.length();
        }
        try {
            // setSpan throws when the range is negative or reversed, e.g. spanStart 6 against a
            // clamped end of 5; the catch then spans the whole text.
            spannableString.setSpan(new LinkSpan(), spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            spannableString.setSpan(new LinkSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /** Dispatch touches on the TextView to the ClickableSpan under the finger **/
    public static void enableSpanClicks(TextView view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                // Wraps the current text as a Spannable so getSpans can find the LinkSpan set
                // during render.
                Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Touch coordinates are converted to layout coordinates: padding is subtracted
                    // and scroll is added, so getOffsetForHorizontal maps them to a character.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // A zero-width query returns spans that cover that offset; only the first one
                    // found is clicked.
                    ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        // Returning true on ACTION_DOWN keeps the rest of the gesture, including
                        // ACTION_UP, coming here. Touches outside any span return false and are
                        // left to the TextView.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Inner class so that both drawing and clicks read the helper's current fields, not values
     * copied when render ran.
     */
    class LinkSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (spanListener != null) {
                spanListener.setSpanText(clickStart, clickEnd, spanData, textView, blurEnabled);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (color != null) ds.setColor(color);
            ds.setAlpha(alpha > 0 ? alpha : 255);
            ds.setUnderlineText(false);
            // The blur radius is one third of the text size, e.g. 30px text blurs with a 10px
            // radius; a null filter clears any earlier blur.
            MaskFilter mask = !blurEnabled ? null : new BlurMaskFilter(textView.getTextSize() / 3, BlurMaskFilter.Blur.NORMAL);
            ds.setMaskFilter(mask);
        }
    }

    public interface CompleteListener {
        void onComplete();
    }

    public interface SpanTextListener {
        void setSpanText(int clickStart, int clickEnd, long spanData, TextView textView, boolean blurEnabled);
    }

}
