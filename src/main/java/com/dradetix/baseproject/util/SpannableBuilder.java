package com.dradetix.baseproject.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a coloured text from a marked-up string: the parts between the two marker characters
 * (for example "<>" in "帖子 <12>") take the highlight colour, the rest the normal colour, and the
 * markers themselves are dropped from the result.
 */
public class SpannableBuilder {

    private final String source;
    private char openMarker = '<';
    private char closeMarker = '>';
    private Integer highlightColor;
    private Integer normalColor;

    private SpannableBuilder(String source) {
        this.source = source == null ? "" : source;
    }

    public static SpannableBuilder create(String source) {
        return new SpannableBuilder(source);
    }

    /**
     * The opening and closing marker, as a two-character string such as "<>" or "[]".
     */
    public SpannableBuilder setMarkers(String markers) {
        if (markers == null || markers.length() != 2) {
            throw new IllegalArgumentException("markers must be two characters: " + markers);
        }
        openMarker = markers.charAt(0);
        closeMarker = markers.charAt(1);
        return this;
    }

    public SpannableBuilder setHighlightColor(int color) {
        highlightColor = color;
        return this;
    }

    public SpannableBuilder setNormalColor(int color) {
        normalColor = color;
        return this;
    }

    /**
     * An opening marker without its closing one is kept as plain text.
     */
    public CharSequence build() {
        SpannableStringBuilder out = new SpannableStringBuilder();
        int index = 0;
        while (index < source.length()) {
            int open = source.indexOf(openMarker, index);
            int close = open < 0 ? -1 : source.indexOf(closeMarker, open + 1);
            if (open < 0 || close < 0) {
                appendColored(out, source.substring(index), normalColor);
                break;
            }
            appendColored(out, source.substring(index, open), normalColor);
            appendColored(out, source.substring(open + 1, close), highlightColor);
            index = close + 1;
        }
        return out;
    }

    private static void appendColored(SpannableStringBuilder out, String part, Integer color) {
        if (part.isEmpty()) {
            return;
        }
        int start = out.length();
        out.append(part);
        if (color != null) {
            out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
