package com.dradetix.baseproject.util.span;

import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * A clickable part of a text, drawn in its link colour without underline. Subclasses override
 * onClick; calling super.onClick drops the selection that the tap left on the TextView, so the
 * link does not stay highlighted.
 */
public class ClickableLinkSpan extends ClickableSpan {

    private int linkColor;
    private boolean hasLinkColor;

    /**
     * The colour the link is drawn in; without it the TextView's link colour is used.
     */
    public void setLinkColor(int color) {
        linkColor = color;
        hasLinkColor = true;
    }

    @Override
    public void onClick(View widget) {
        if (widget instanceof TextView) {
            CharSequence text = ((TextView) widget).getText();
            if (text instanceof Spannable) {
                Selection.removeSelection((Spannable) text);
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(hasLinkColor ? linkColor : paint.linkColor);
        paint.setUnderlineText(false);
    }
}
