/*
 * Keeps rich pieces, text covered by a RichSpan, whole while editing. onSelectionChanged moves a
 * bare cursor that lands inside a piece to the piece's end. A one-character delete comes in three
 * ways: the hardware key through onKeyDown, and the soft keyboard through the wrapped
 * InputConnection's sendKeyEvent or deleteSurroundingText. Each of these first asks
 * deletePieceBeforeCursor to remove the piece that ends at the cursor, and falls back to the
 * normal delete when there is none.
 */
package com.dradetix.richeditext;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.dradetix.richeditext.base.AbstractRichParser.RichSpan;

/**
 * Editor for rich text (see {@link RichEditTextManager}): a topic, @user or emoji piece acts as one
 * character. The cursor does not stop inside it, and delete removes it whole.
 */
public class RichEditText extends AppCompatEditText {

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        // A range selection is left as it is; only a bare cursor is moved.
        if (text == null || selStart != selEnd) {
            return;
        }
        for (RichSpan span : text.getSpans(selStart, selEnd, RichSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // The bounds are strict because a cursor at a piece's start or end is already outside
            // it: for a piece at 3..8, a cursor at 5 moves to 8, while 3 or 8 stays. The
            // setSelection call runs this method again, which then finds nothing to move.
            if (start < selStart && selStart < end) {
                setSelection(end);
                return;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && deletePieceBeforeCursor()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        // A soft keyboard may delete through the input connection instead of key events, so
        // deletes are caught there as well.
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && deletePieceBeforeCursor()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only a plain one-character backspace is taken over; larger deletes go through
                // unchanged.
                if (beforeLength == 1 && afterLength == 0 && deletePieceBeforeCursor()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    /**
     * Deletes the rich piece that ends at the cursor, if there is one.
     */
    private boolean deletePieceBeforeCursor() {
        Editable text = getText();
        int cursor = getSelectionStart();
        // At position 0 there is nothing before the cursor, and a range selection is deleted the
        // normal way.
        if (text == null || cursor <= 0 || cursor != getSelectionEnd()) {
            return false;
        }
        for (RichSpan span : text.getSpans(cursor, cursor, RichSpan.class)) {
            int start = text.getSpanStart(span);
            // getSpans at the cursor also returns pieces that start there, so only a piece ending
            // at the cursor counts. Requiring start < cursor skips empty spans. With a piece at
            // 2..7 and the cursor at 7, characters 2 to 6 go in one step.
            if (text.getSpanEnd(span) == cursor && start < cursor) {
                text.delete(start, cursor);
                return true;
            }
        }
        return false;
    }
}
