package com.dradetix.baseproject.utils.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.dradetix.baseproject.util.span.ClickableLinkSpan;

/**
 * Styles one part of a text: colour, size in pixels or a click. The part is the first occurrence
 * of the target string; when the target is empty or absent the text stays plain.
 */
public final class SpanUtils {

    private static final int FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    private SpanUtils() {
    }

    /**
     * Colours the target within the text.
     */
    public static SpannableString highlight(String text, String target, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int start = indexOf(span, target);
        if (start >= 0) {
            setColor(span, start, start + target.length(), color);
        }
        return span;
    }

    /**
     * Colours the target and sets its size in pixels.
     */
    public static SpannableString highlight(String text, String target, int color, int sizePx) {
        SpannableString span = highlight(text, target, color);
        return setSizeSpan(span, text, target, sizePx);
    }

    public static SpannableString colorSpan(String text, String target, int color) {
        return highlight(text, target, color);
    }

    public static SpannableString setColorSpan(String text, String target, int color) {
        return highlight(text, target, color);
    }

    public static SpannableString getColoredText(String text, String target, int color) {
        return highlight(text, target, color);
    }

    public static SpannableString sizeColorSpan(String text, String target, int color, int sizePx) {
        return highlight(text, target, color, sizePx);
    }

    public static SpannableString buildSpan(String text, String target, int color, int sizePx) {
        return highlight(text, target, color, sizePx);
    }

    /**
     * Makes the target clickable and draws it in the colour. The TextView needs a
     * LinkMovementMethod for the click to reach the span.
     */
    public static SpannableString highlightClickable(String text, String target, int color,
                                                     ClickableLinkSpan clickSpan) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        return appendClickSpan(span, target, color, clickSpan);
    }

    public static SpannableString linkSpan(String text, String target, int color, ClickableLinkSpan clickSpan) {
        return highlightClickable(text, target, color, clickSpan);
    }

    public static SpannableString setClickSpan(String text, String target, int color, ClickableLinkSpan clickSpan) {
        return highlightClickable(text, target, color, clickSpan);
    }

    public static SpannableString buildEqualLengthSpan(String text, String target, int color,
                                                       ClickableLinkSpan clickSpan) {
        return highlightClickable(text, target, color, clickSpan);
    }

    /**
     * Adds a click span for the target to a span built earlier from the same text, so several
     * links can sit in one text. The target is looked up in the text, whose length must equal
     * the span's.
     */
    public static SpannableString appendEqualLengthSpan(SpannableString span, String text, String target,
                                                        int color, ClickableLinkSpan clickSpan) {
        if (span == null || text == null || span.length() != text.length()) {
            return highlightClickable(text, target, color, clickSpan);
        }
        return appendClickSpan(span, target, color, clickSpan);
    }

    /**
     * Adds a size span for the target, looked up in the text, to the span.
     */
    public static SpannableString setSizeSpan(SpannableString span, String text, String target, int sizePx) {
        int start = text == null || target == null || target.isEmpty() ? -1 : text.indexOf(target);
        if (start >= 0 && start + target.length() <= span.length()) {
            setSize(span, start, start + target.length(), sizePx);
        }
        return span;
    }

    public static void setColor(SpannableString span, int start, int end, int color) {
        span.setSpan(new ForegroundColorSpan(color), start, end, FLAGS);
    }

    public static void setSize(SpannableString span, int start, int end, int sizePx) {
        span.setSpan(new AbsoluteSizeSpan(sizePx), start, end, FLAGS);
    }

    public static void setAbsoluteSize(SpannableString span, int start, int end, int sizePx) {
        setSize(span, start, end, sizePx);
    }

    private static SpannableString appendClickSpan(SpannableString span, String target, int color,
                                                   ClickableLinkSpan clickSpan) {
        int start = indexOf(span, target);
        if (start >= 0) {
            clickSpan.setLinkColor(color);
            span.setSpan(clickSpan, start, start + target.length(), FLAGS);
        }
        return span;
    }

    private static int indexOf(CharSequence text, String target) {
        if (target == null || target.isEmpty()) {
            return -1;
        }
        return text.toString().indexOf(target);
    }
}
