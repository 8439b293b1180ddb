package com.dradetix.richeditext.base;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * One kind of rich segment in the text markup ※[type][json]text※: the parser turns a segment into
 * its visible text with spans, and writes it back.
 */
public abstract class AbstractRichParser {

    /** Opens and closes every segment. */
    public static final String MARK = "※";

    private final OnSpannableClickListener listener;

    protected AbstractRichParser(OnSpannableClickListener listener) {
        this.listener = listener;
    }

    /**
     * The type tag that selects this parser, e.g. "话题".
     */
    public abstract String getType();

    /**
     * Gives the piece its look; it may replace the piece's text (an emoji shown as a character).
     */
    protected abstract void decorate(Context context, SpannableStringBuilder piece, String extra, String text);

    /**
     * The visible piece of one segment. A {@link RichSpan} covers it, so that
     * {@link #toMarkup(String, String)} can write it back.
     */
    public Spannable parse(Context context, String extra, String text) {
        SpannableStringBuilder piece = new SpannableStringBuilder(text);
        if (piece.length() == 0) {
            return piece;
        }
        decorate(context, piece, extra, text);
        piece.setSpan(new RichSpan(this, extra, text, piece.toString()), 0, piece.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return piece;
    }

    public String toMarkup(String extra, String text) {
        return MARK + "[" + getType() + "][" + extra + "]" + text + MARK;
    }

    /**
     * Makes the whole piece a link, drawn in the text view's link colour without underline, that
     * tells the listener.
     */
    protected void setLink(SpannableStringBuilder piece, final String extra, final String text) {
        piece.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                performClick(extra, text);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 0, piece.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    protected void performClick(String extra, String text) {
        if (listener != null) {
            listener.onClick(this, MARK + "[" + getType() + "]", Pair.create(extra, text), MARK);
        }
    }

    /**
     * Marks the visible text of one segment with what is needed to write it back.
     */
    public static final class RichSpan {
        private final AbstractRichParser parser;
        private final String extra;
        private final String text;
        private final String shown;

        RichSpan(AbstractRichParser parser, String extra, String text, String shown) {
            this.parser = parser;
            this.extra = extra;
            this.text = text;
            this.shown = shown;
        }

        public AbstractRichParser getParser() {
            return parser;
        }

        /**
         * The segment's markup, or null when the covered text is no longer the text the segment
         * was shown as (it was edited).
         */
        public String toMarkup(CharSequence covered) {
            return shown.equals(covered.toString()) ? parser.toMarkup(extra, text) : null;
        }
    }
}
