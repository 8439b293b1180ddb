/*
 * Edits Markdown as plain text and keeps a bounded undo/redo history. A TextWatcher sees every
 * change: when the text differs from lastText and no restore is running, the previous text goes
 * onto undoStack and redoStack is emptied. undo, redo and setMarkdown raise the restoring flag so
 * their own setText is not recorded. Formatting commands edit the Editable directly and are
 * recorded by the watcher like typing.
 */
package com.dradetix.markdown.base;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A plain-text Markdown editor: the formatting commands write Markdown syntax around the selection
 * (or at the cursor), and every edit can be undone and redone.
 */
public class RichEditor extends AppCompatEditText {
    /**
     * Maximum number of earlier states kept on undoStack; the oldest are dropped first.
     */
    private static final int HISTORY_LIMIT = 50;

    private final Deque<String> undoStack = new ArrayDeque<>();
    private final Deque<String> redoStack = new ArrayDeque<>();
    /**
     * Text as of the last change the watcher saw; it is what gets pushed when the next change
     * arrives.
     */
    private String lastText = "";
    /**
     * True only during a programmatic setText, so the watcher skips recording it.
     */
    private boolean restoring;
    private EditorListener editorListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP | Gravity.START);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!restoring && !text.equals(lastText)) {
                    // push adds at the head, so removeLast discards the oldest state; the 51st
                    // push drops the first state recorded.
                    undoStack.push(lastText);
                    while (undoStack.size() > HISTORY_LIMIT) {
                        undoStack.removeLast();
                    }
                    redoStack.clear();
                }
                // Updated even while restoring, so the first edit after an undo records the
                // restored text, not the text from before the undo.
                lastText = text;
                if (editorListener != null) {
                    editorListener.onContentChanged(text);
                }
            }
        });
    }

    public void setEditorListener(EditorListener listener) {
        this.editorListener = listener;
    }

    public EditorListener getEditorListener() {
        return editorListener;
    }

    /** The whole text as Markdown. */
    public String getMarkdown() {
        return getText() == null ? "" : getText().toString();
    }

    /** Replaces the text without keeping the old one in the history. */
    public void setMarkdown(String markdown) {
        // The flag stops the watcher from pushing the old text, and clearing both stacks
        // afterwards keeps undo from going back past the loaded document.
        restoring = true;
        setText(markdown == null ? "" : markdown);
        restoring = false;
        undoStack.clear();
        redoStack.clear();
        setSelection(length());
    }

    public void bold() {
        wrapSelection("**", "**");
    }

    public void italic() {
        wrapSelection("*", "*");
    }

    public void strikethrough() {
        wrapSelection("~~", "~~");
    }

    public void blockquote() {
        setLinePrefix("> ");
    }

    /** Makes the current line a heading of the level (1 to 6). */
    public void heading(int level) {
        StringBuilder prefix = new StringBuilder();
        // Level is clamped to 1..6: heading(3) gives "### ", heading(0) gives "# " and heading(9)
        // gives "###### ".
        for (int i = 0; i < Math.max(1, Math.min(6, level)); i++) {
            prefix.append('#');
        }
        setLinePrefix(prefix.append(' ').toString());
    }

    public void horizontalRule() {
        insertBlock("---");
    }

    public void insertLink(String title, String url) {
        insertText("[" + (title == null ? url : title) + "](" + url + ")");
    }

    public void insertImage(String alt, String url) {
        insertBlock("![" + (alt == null ? "" : alt) + "](" + url + ")");
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public void undo() {
        if (!undoStack.isEmpty()) {
            // The current text goes to redoStack before the restore, so redo can return to it.
            redoStack.push(getMarkdown());
            restore(undoStack.pop());
        }
    }

    public void redo() {
        if (!redoStack.isEmpty()) {
            undoStack.push(getMarkdown());
            restore(redoStack.pop());
        }
    }

    private void restore(String text) {
        restoring = true;
        setText(text);
        restoring = false;
        setSelection(length());
    }

    private void wrapSelection(String before, String after) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        // The closing marker goes in first so that start, which lies before it, stays valid for
        // the opening marker; "hello" with 1..4 selected becomes "h**ell**o" with 3..6, still
        // "ell", selected.
        text.insert(end, after);
        text.insert(start, before);
        // With no selection the cursor lands between the markers, ready for typing.
        setSelection(start + before.length(), end + before.length());
    }

    private void setLinePrefix(String prefix) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int cursor = Math.max(0, getSelectionStart());
        // With the cursor at 0, lastIndexOf searches from -1, finds nothing and gives lineStart 0;
        // for "ab\ncd" with the cursor at 4, lineStart is 3 and the line is "cd".
        int lineStart = text.toString().lastIndexOf('\n', cursor - 1) + 1;
        int lineEnd = text.toString().indexOf('\n', lineStart);
        String line = text.subSequence(lineStart, lineEnd < 0 ? text.length() : lineEnd).toString();
        // Any earlier heading or quote marker is replaced; the same prefix again removes it.
        String bare = line.replaceFirst("^(#{1,6} |> )", "");
        // For example, heading(2) on "## Title" gives "Title", heading(1) gives "# Title" because
        // the line does not start with "# ", and blockquote gives "> Title".
        String newLine = line.startsWith(prefix) ? bare : prefix + bare;
        text.replace(lineStart, lineStart + line.length(), newLine);
        setSelection(Math.min(text.length(), lineStart + newLine.length()));
    }

    private void insertText(String value) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        text.replace(start, end, value);
        setSelection(start + value.length());
    }

    private void insertBlock(String block) {
        Editable text = getText();
        int cursor = Math.max(0, getSelectionStart());
        // A leading newline is added only when the cursor is mid-line, so "abc" with the cursor at
        // 3 becomes "abc\n---\n" after a rule.
        boolean lineStart = cursor == 0 || (text != null && text.charAt(cursor - 1) == '\n');
        insertText((lineStart ? "" : "\n") + block + "\n");
    }

    /** Hears the editor; every method has an empty default. */
    public interface EditorListener {

        /**
         * Called after every change, including undo, redo and setMarkdown, with the whole text.
         */
        default void onContentChanged(String markdown) {
        }

        /** The insert-image button was tapped: pick an image and call insertImage. */
        default void onInsertImageClick(RichEditor editor) {
        }

        /** The link button was tapped: ask for the address and call insertLink. */
        default void onInsertLinkClick(RichEditor editor) {
        }
    }
}
