/*
 * Delivers taps on ClickableSpans in the text: ACTION_DOWN records the span under the finger, and
 * ACTION_UP fires that span's onClick only when the finger lifts over the same span. findSpan maps
 * a touch point to a character offset through the text Layout. mPressedSpan is the only state
 * carried between events, and while it is set, events are consumed without reaching the
 * superclass.
 */
package com.dradetix.baseproject.widget.span;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose clickable spans (mentions, topics, links) answer taps. A tap on a span goes
 * to the span only; a tap elsewhere is the view's own click. Unlike LinkMovementMethod the text
 * neither scrolls nor keeps a selection.
 */
public class ClickSpanTextView extends AppCompatTextView {

    /**
     * Span under the finger at ACTION_DOWN, or null; cleared at ACTION_UP and ACTION_CANCEL so an
     * old press never fires later.
     */
    private ClickableSpan mPressedSpan;

    public ClickSpanTextView(Context context) {
        this(context, null);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = findSpan(event);
        } else if (action == MotionEvent.ACTION_UP) {
            ClickableSpan span = findSpan(event);
            ClickableSpan pressed = mPressedSpan;
            mPressedSpan = null;
            // Comparing by identity means a drag from one span onto another clicks neither.
            if (span != null && span == pressed) {
                span.onClick(this);
                return true;
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mPressedSpan = null;
        }
        // Returning true while a span is pressed keeps the rest of the gesture coming here;
        // otherwise normal TextView handling, including the view's own click, runs.
        return mPressedSpan != null || super.onTouchEvent(event);
    }

    private ClickableSpan findSpan(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return null;
        }
        // Converts the touch point into layout coordinates by removing padding and compound
        // drawables and adding the scroll offset.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Without this bound, a tap in the empty space after a short line would map to that line's
        // last character and hit its span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
