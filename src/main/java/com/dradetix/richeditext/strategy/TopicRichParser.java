/*
 * Shows a #topic# segment as a tappable link over its unchanged text.
 */
package com.dradetix.richeditext.strategy;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.dradetix.richeditext.RichEditTextManager;
import com.dradetix.richeditext.base.AbstractRichParser;
import com.dradetix.richeditext.base.OnSpannableClickListener;

/**
 * ※[话题][{"id":..,"content":..}]#topic# ※: a #topic# link.
 */
public class TopicRichParser extends AbstractRichParser {

    public TopicRichParser(OnSpannableClickListener listener) {
        super(listener);
    }

    @Override
    public String getType() {
        return RichEditTextManager.PARSER_FOR_TOPIC;
    }

    @Override
    protected void decorate(Context context, SpannableStringBuilder piece, String extra, String text) {
        // Only a link is added over the stored text, so a tap passes this segment's extra and text
        // to the listener.
        setLink(piece, extra, text);
    }
}
