package com.dradetix.richeditext;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.dradetix.richeditext.base.AbstractRichParser;
import com.dradetix.richeditext.base.AbstractRichParser.RichSpan;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the stored text of a post into spans and back. A rich segment is written
 * ※[type][json]text※ (see {@link RichEditTextManager}); the registered parser of its type shows
 * it. Everything else is plain text.
 */
public class RichParserManager {

    private static final String SEGMENT_START = AbstractRichParser.MARK + "[";

    private static final RichParserManager MANAGER = new RichParserManager();

    private final Map<String, AbstractRichParser> parsers = new LinkedHashMap<>();

    private RichParserManager() {
    }

    public static RichParserManager getManager() {
        return MANAGER;
    }

    public synchronized void registerParser(AbstractRichParser parser) {
        parsers.put(parser.getType(), parser);
    }

    public synchronized void clearParser() {
        parsers.clear();
    }

    /**
     * The text to show for a stored string: each well-formed segment becomes its parser's piece
     * (its bare text when no parser has its type); a null string gives empty text.
     */
    public synchronized Spannable parseStr2Spannable(Context context, String str) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (str == null) {
            return out;
        }
        int plainStart = 0;
        int from = str.indexOf(SEGMENT_START);
        while (from >= 0) {
            Segment segment = readSegment(str, from);
            if (segment == null) {
                from = str.indexOf(SEGMENT_START, from + 1);
                continue;
            }
            out.append(str, plainStart, from);
            AbstractRichParser parser = parsers.get(segment.type);
            out.append(parser != null ? parser.parse(context, segment.extra, segment.text) : segment.text);
            plainStart = segment.end;
            from = str.indexOf(SEGMENT_START, plainStart);
        }
        out.append(str, plainStart, str.length());
        return out;
    }

    /**
     * The string to store for edited text: each segment piece still holding the text it was shown
     * with is written back as its markup; the rest (also pieces changed by editing) as plain text.
     */
    public String parseSpannable2Str(Spanned spanned) {
        if (spanned == null) {
            return "";
        }
        RichSpan[] spans = spanned.getSpans(0, spanned.length(), RichSpan.class);
        Arrays.sort(spans, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        StringBuilder out = new StringBuilder();
        int pos = 0;
        for (RichSpan span : spans) {
            int start = spanned.getSpanStart(span);
            int end = spanned.getSpanEnd(span);
            if (start < pos || start >= end) {
                continue;
            }
            out.append(spanned, pos, start);
            CharSequence covered = spanned.subSequence(start, end);
            String markup = span.toMarkup(covered);
            out.append(markup != null ? markup : covered);
            pos = end;
        }
        out.append(spanned, pos, spanned.length());
        return out.toString();
    }

    /**
     * Reads ※[type][{json}]text※ starting at from, or gives null when the text there is not one.
     */
    private static Segment readSegment(String str, int from) {
        int typeStart = from + SEGMENT_START.length();
        int typeEnd = str.indexOf("][", typeStart);
        if (typeEnd < 0) {
            return null;
        }
        String type = str.substring(typeStart, typeEnd);
        if (type.isEmpty() || type.contains(AbstractRichParser.MARK) || type.contains("[")) {
            return null;
        }
        int jsonStart = typeEnd + 2;
        int jsonEnd = jsonObjectEnd(str, jsonStart);
        if (jsonEnd < 0 || jsonEnd >= str.length() || str.charAt(jsonEnd) != ']') {
            return null;
        }
        int textStart = jsonEnd + 1;
        int textEnd = str.indexOf(AbstractRichParser.MARK, textStart);
        if (textEnd < 0) {
            return null;
        }
        return new Segment(type, str.substring(jsonStart, jsonEnd), str.substring(textStart, textEnd),
                textEnd + AbstractRichParser.MARK.length());
    }

    /**
     * The index just after the JSON object that starts at start, or -1. Braces inside JSON
     * strings don't count.
     */
    private static int jsonObjectEnd(String str, int start) {
        if (start >= str.length() || str.charAt(start) != '{') {
            return -1;
        }
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < str.length(); i++) {
            char c = str.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
                if (depth == 0) {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    private static final class Segment {
        final String type;
        final String extra;
        final String text;
        final int end;

        Segment(String type, String extra, String text, int end) {
            this.type = type;
            this.extra = extra;
            this.text = text;
            this.end = end;
        }
    }
}
