/*
 * Shows an @user segment as a tappable link over its unchanged text.
 */
package com.dradetix.richeditext.strategy;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.dradetix.richeditext.RichEditTextManager;
import com.dradetix.richeditext.base.AbstractRichParser;
import com.dradetix.richeditext.base.OnSpannableClickListener;

/**
 * ※[艾特][{"id":..,"content":..}]@name ※: an @user link.
 */
public class AtRichParser extends AbstractRichParser {

    public AtRichParser(OnSpannableClickListener listener) {
        super(listener);
    }

    @Override
    public String getType() {
        return RichEditTextManager.PARSER_FOR_AT;
    }

    @Override
    protected void decorate(Context context, SpannableStringBuilder piece, String extra, String text) {
        // The text stays as stored and only a link is laid over it, so a tap passes this segment's
        // extra and text to the listener.
        setLink(piece, extra, text);
    }
}
