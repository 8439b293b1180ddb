package com.dradetix.baseproject.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

/**
 * URL text helpers.
 */
public final class UrlUtils {

    /** A percent sign followed by two hex digits, as URL encoding writes each escaped byte. */
    private static final Pattern ESCAPE = Pattern.compile("%[0-9a-fA-F]{2}");

    private UrlUtils() {
    }

    /**
     * Whether the text is URL-encoded: it holds at least one %XX escape and decodes (as UTF-8)
     * without error to different text. Plain text, and text with a stray '%', gives false.
     */
    public static boolean isEncoded(String text) {
        if (TextUtils.isEmpty(text) || !ESCAPE.matcher(text).find()) {
            return false;
        }
        try {
            return !text.equals(URLDecoder.decode(text, "UTF-8"));
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return false;
        }
    }
}
