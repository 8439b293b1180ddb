/*
 * Reads a numeric id from the segment's JSON extra and shows that emoji. When a drawable exists,
 * it is drawn over the piece's text. Otherwise the text is replaced with the character for that
 * code point. The RichSpan that parse adds afterwards keeps the stored text so the segment can be
 * written back.
 */
package com.dradetix.richeditext.strategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.dradetix.emoji.Emoji;
import com.dradetix.emoji.EmojiManager;
import com.dradetix.richeditext.RichEditTextManager;
import com.dradetix.richeditext.VerticalImageSpan;
import com.dradetix.richeditext.base.AbstractRichParser;
import com.dradetix.richeditext.base.OnSpannableClickListener;

import org.json.JSONObject;

/**
 * ※[emoji][{"id":"128512",..}] ※: the emoji whose code point is the id, drawn over the space.
 * An emoji without a drawable shows as its Unicode character.
 */
public class EmojiRichParser extends AbstractRichParser {

    /** Emoji size, a little above body text. */
    private static final float EMOJI_SIZE_SP = 20f;

    public EmojiRichParser(OnSpannableClickListener listener) {
        super(listener);
    }

    @Override
    public String getType() {
        return RichEditTextManager.PARSER_FOR_EMOJI;
    }

    @Override
    protected void decorate(Context context, SpannableStringBuilder piece, String extra, String text) {
        int code;
        try {
            // optString gives an empty string for a missing id, and parseInt then throws. Bad
            // JSON, a missing id and a non-numeric id all leave the piece as plain text. A padded
            // id such as " 42 " reads as 42.
            code = Integer.parseInt(new JSONObject(extra).optString("id").trim());
        } catch (Exception e) {
            return;
        }
        Emoji emoji = EmojiManager.getEmoji(code);
        Drawable drawable = null;
        if (emoji != null && context != null) {
            try {
                // A resource lookup can throw a RuntimeException; in that case the piece falls
                // back to the character path below.
                drawable = ContextCompat.getDrawable(context, emoji.getResId());
            } catch (RuntimeException e) {
                drawable = null;
            }
        }
        if (drawable != null) {
            // 20 sp becomes pixels under the current display metrics: with a scaled density of 2.0
            // the emoji is a 40 px square.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, EMOJI_SIZE_SP,
                    context.getResources().getDisplayMetrics());
            drawable.setBounds(0, 0, size, size);
            // The image span only covers the text, so the text itself is kept and the drawable is
            // drawn in its place.
            piece.setSpan(new VerticalImageSpan(drawable, String.valueOf(code), DynamicDrawableSpan.ALIGN_BASELINE),
                    0, piece.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (Character.isValidCodePoint(code)) {
            piece.replace(0, piece.length(), new String(Character.toChars(code)));
        }
    }
}
