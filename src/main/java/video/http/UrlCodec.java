package video.http;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public final class UrlCodec {

    private UrlCodec() {
    }

    /**
     * Form-encodes the pairs in order, e.g. [(a, 1), (b, x y)] gives "a=1&b=x+y". A pair with a
     * null value is written as "key=". An unknown charset falls back to UTF-8.
     */
    public static String encode(List<Pair<String, String>> pairs, String charset) {
        StringBuilder result = new StringBuilder();
        for (Pair<String, String> pair : pairs) {
            if (result.length() > 0) {
                result.append('&');
            }
            result.append(encodeComponent(pair.first, charset));
            result.append('=');
            if (pair.second != null) {
                result.append(encodeComponent(pair.second, charset));
            }
        }
        return result.toString();
    }

    private static String encodeComponent(String text, String charset) {
        try {
            return URLEncoder.encode(text, charset == null ? "UTF-8" : charset);
        } catch (UnsupportedEncodingException e) {
            try {
                return URLEncoder.encode(text, "UTF-8");
            } catch (UnsupportedEncodingException impossible) {
                throw new IllegalStateException(impossible);
            }
        }
    }
}
