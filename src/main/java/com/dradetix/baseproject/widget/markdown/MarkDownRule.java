/*
 * Builds the CSS sheets that Markdown views are styled with. generateStandardStyle sets body,
 * heading, image, link, quote, code and rule styles. generateStandardQuoteStyle builds that same
 * sheet and then adds a second body rule and a second blockquote rule for a smaller, tighter grey
 * look.
 */
package com.dradetix.baseproject.widget.markdown;

import br.tiagohm.markdownview.css.InternalStyleSheet;

/**
 * The style sheets the app's Markdown screens use: a standard body style and a grey quote style for
 * summaries.
 */
public final class MarkDownRule {

    /**
     * Holds only static factory methods, so it is never instantiated.
     */
    private MarkDownRule() {
    }

    public static InternalStyleSheet generateStandardStyle() {
        InternalStyleSheet css = new InternalStyleSheet();
        css.addRule("body", "margin: 0", "padding: 12px 15px", "color: #333333", "font-size: 15px", "line-height: 1.6",
                "word-wrap: break-word");
        css.addRule("h1, h2, h3, h4, h5, h6", "color: #222222", "margin: 12px 0 8px");
        css.addRule("img", "max-width: 100%", "height: auto", "display: block", "margin: 8px auto");
        css.addRule("a", "color: #576B95", "text-decoration: none");
        css.addRule("blockquote", "margin: 8px 0", "padding: 4px 12px", "color: #666666",
                "border-left: 4px solid #DDDDDD", "background: #F7F7F7");
        css.addRule("code", "background: #F2F2F2", "padding: 0 4px", "border-radius: 3px");
        css.addRule("hr", "border: none", "border-top: 1px solid #E5E5E5");
        return css;
    }

    public static InternalStyleSheet generateStandardQuoteStyle() {
        InternalStyleSheet css = generateStandardStyle();
        // Names only padding and font size, so colour and line height still come from the standard
        // body rule above.
        css.addRule("body", "padding: 0 15px", "font-size: 13px");
        css.addRule("blockquote", "margin: 0", "color: #999999", "border-left: none", "background: #F5F5F5",
                "padding: 8px 10px");
        return css;
    }
}
