package com.dradetix.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.List;

/**
 * Text helpers of the app: number formatting for amounts and counts, URL encoding, links in a
 * TextView and a snapshot of a view.
 */
public final class TextUtil {

    private static final int WAN = 10000;

    private TextUtil() {
    }

    /**
     * Formats an amount with at most maxScale decimals (extra decimals are cut, not rounded) and
     * without trailing zeros: 12.50 gives "12.5", 3.0 gives "3". With showPlus a positive value
     * gets a leading "+".
     */
    public static String formatSigned(double value, int maxScale, boolean showPlus) {
        String text = formatDecimal(value, maxScale);
        return showPlus && value > 0 ? "+" + text : text;
    }

    /**
     * Formats a number with at most maxScale decimals, cut and without trailing zeros.
     */
    public static String formatDecimal(double value, int maxScale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(Math.max(0, maxScale), RoundingMode.DOWN);
        return stripZeros(decimal);
    }

    /**
     * Drops the trailing zeros of a decimal string: "1.2300" gives "1.23", "5.000" gives "5".
     * Throws NumberFormatException when the text is not a number.
     */
    public static String trimTrailingZeros(String number) {
        return stripZeros(new BigDecimal(number.trim()));
    }

    private static String stripZeros(BigDecimal decimal) {
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * Counts below ten thousand as they are; larger ones in 万 with one decimal: 12345 gives
     * "1.2万", 20000 gives "2万".
     */
    public static String formatWanCount(long count) {
        if (count < WAN) {
            return String.valueOf(count);
        }
        BigDecimal wan = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(WAN), 1, RoundingMode.DOWN);
        return stripZeros(wan) + "万";
    }

    /**
     * The unread count as a plain integer string, never negative.
     */
    public static String formatBadgeCount(int count) {
        return String.valueOf(Math.max(0, count));
    }

    /**
     * UTF-8 URL encoding of a query value; null gives "".
     */
    public static String urlEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Applies the links to the TextView's current text and makes them clickable.
     */
    public static void linkify(TextView textView, List<Link> links) {
        if (textView == null || links == null || links.isEmpty()) {
            return;
        }
        LinkBuilder.on(textView).addLinks(links).build();
    }

    /**
     * Draws the view into a new bitmap of its size. A view not laid out yet is measured at its
     * wanted size first.
     */
    public static Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            width = Math.max(1, view.getMeasuredWidth());
            height = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
