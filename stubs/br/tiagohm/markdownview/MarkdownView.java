/* Stand-in for the unserved MarkdownView library (br.tiagohm.markdownview): only the members this project calls.
   A WebView that turns a small Markdown subset (headings, quotes, lists, rules, images, links, bold, italic,
   strike-through, inline code) into HTML with the added style sheets. */
package br.tiagohm.markdownview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import br.tiagohm.markdownview.css.StyleSheet;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkdownView extends WebView {
    private static final Pattern IMAGE = Pattern.compile("!\\[([^\\]]*)]\\(([^)\\s]+)\\)");
    private static final Pattern LINK = Pattern.compile("\\[([^\\]]+)]\\(([^)\\s]+)\\)");

    private final List<StyleSheet> styleSheets = new ArrayList<>();
    private OnElementListener onElementListener;

    public MarkdownView(Context context) {
        this(context, null);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new ElementBridge(), "android");
    }

    public MarkdownView addStyleSheet(StyleSheet styleSheet) {
        if (styleSheet != null && !styleSheets.contains(styleSheet)) {
            styleSheets.add(styleSheet);
        }
        return this;
    }

    public void setOnElementListener(OnElementListener listener) {
        this.onElementListener = listener;
    }

    /** Renders the Markdown text into this view. */
    public void loadMarkdown(String text) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
        for (StyleSheet styleSheet : styleSheets) {
            html.append(styleSheet.toHTML());
        }
        html.append("</head><body>").append(toHtml(text == null ? "" : text)).append("</body></html>");
        loadDataWithBaseURL("", html.toString(), "text/html", "UTF-8", "");
    }

    /**
     * Fenced code blocks and tables are not recognized here, so their lines come out as paragraphs
     * or list items, unlike the library, which renders them.
     */
    static String toHtml(String markdown) {
        StringBuilder out = new StringBuilder();
        StringBuilder paragraph = new StringBuilder();
        String listTag = null;
        boolean inQuote = false;
        for (String raw : markdown.replace("\r", "").split("\n", -1)) {
            String line = raw.trim();
            boolean quote = line.startsWith(">");
            if (quote) {
                line = line.substring(1).trim();
            }
            String itemTag = line.matches("[-*+]\\s+.*") ? "ul" : line.matches("\\d+\\.\\s+.*") ? "ol" : null;
            boolean block = line.isEmpty() || line.startsWith("#") || line.matches("(-{3,}|\\*{3,}|_{3,})") || itemTag != null;
            if (block || quote != inQuote) {
                flushParagraph(out, paragraph);
            }
            if (listTag != null && !listTag.equals(itemTag)) {
                out.append("</").append(listTag).append('>');
                listTag = null;
            }
            if (quote != inQuote) {
                out.append(quote ? "<blockquote>" : "</blockquote>");
                inQuote = quote;
            }
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#")) {
                int level = 0;
                while (level < line.length() && level < 6 && line.charAt(level) == '#') {
                    level++;
                }
                out.append("<h").append(level).append('>').append(inline(line.substring(level).trim()))
                        .append("</h").append(level).append('>');
            } else if (line.matches("(-{3,}|\\*{3,}|_{3,})")) {
                out.append("<hr/>");
            } else if (itemTag != null) {
                if (listTag == null) {
                    out.append('<').append(itemTag).append('>');
                    listTag = itemTag;
                }
                out.append("<li>").append(inline(line.replaceFirst("^([-*+]|\\d+\\.)\\s+", ""))).append("</li>");
            } else {
                if (paragraph.length() > 0) {
                    paragraph.append("<br/>");
                }
                paragraph.append(inline(line));
            }
        }
        flushParagraph(out, paragraph);
        if (listTag != null) {
            out.append("</").append(listTag).append('>');
        }
        if (inQuote) {
            out.append("</blockquote>");
        }
        return out.toString();
    }

    private static void flushParagraph(StringBuilder out, StringBuilder paragraph) {
        if (paragraph.length() > 0) {
            out.append("<p>").append(paragraph).append("</p>");
            paragraph.setLength(0);
        }
    }

    private static String inline(String text) {
        String html = TextUtils.htmlEncode(text);
        Matcher image = IMAGE.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (image.find()) {
            image.appendReplacement(sb, Matcher.quoteReplacement("<img alt=\"" + image.group(1) + "\" src=\""
                    + image.group(2) + "\" onclick=\"android.onImageTap(this.src,this.width,this.height)\"/>"));
        }
        image.appendTail(sb);
        Matcher link = LINK.matcher(sb.toString());
        sb = new StringBuffer();
        while (link.find()) {
            link.appendReplacement(sb, Matcher.quoteReplacement("<a href=\"" + link.group(2) + "\">" + link.group(1) + "</a>"));
        }
        link.appendTail(sb);
        return sb.toString()
                .replaceAll("\\*\\*(.+?)\\*\\*", "<strong>$1</strong>")
                .replaceAll("__(.+?)__", "<strong>$1</strong>")
                .replaceAll("(?<![\\w*])\\*(?!\\s)(.+?)\\*", "<em>$1</em>")
                .replaceAll("~~(.+?)~~", "<del>$1</del>")
                .replaceAll("`(.+?)`", "<code>$1</code>");
    }

    /** Receives image taps from the page. */
    private class ElementBridge {
        @JavascriptInterface
        public void onImageTap(String src, int width, int height) {
            // Only image taps are reported in this stub; the button, code, heading, keystroke,
            // link and mark callbacks of OnElementListener are never called, unlike the library,
            // whose page reports those taps as well.
            if (onElementListener != null) {
                post(() -> onElementListener.onImageTap(src, width, height));
            }
        }
    }

    /** Taps on rendered elements. */
    public interface OnElementListener {
        void onButtonTap(String url);

        void onCodeTap(String code, String language);

        void onHeadingTap(int level, String content);

        void onImageTap(String attachment, int width, int height);

        void onKeystrokeTap(String key);

        void onLinkTap(String url, String title);

        void onMarkTap(String mark);
    }
}
