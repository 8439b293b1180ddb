/*
 * Connects a BottomMenu to the Markdown commands of RichEditor. bindBottomMenu fills the menu with
 * one button per id and routes each click to onMenuItemClick. That method runs the matching editor
 * command, hands image and link requests to the EditorListener, toggles the formatting group or
 * hides the keyboard. bindBottomMenu must run before any click arrives, since it installs the
 * listener and stores the menu the format toggle uses.
 */
package com.dradetix.markdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import com.dradetix.markdown.base.RichEditor;
import com.dradetix.markdown.factory.ImageButtonItemFactory;
import com.dradetix.markdown.view.BottomMenu;
import com.dradetix.markdown.view.menuitem.AbstractBottomMenuItem;
import com.dradetix.markdown.view.logiclist.MenuItem;

/**
 * The Markdown editor wired to a {@link BottomMenu}: image, format (shows/hides the formatting
 * buttons), undo, redo, bold, italic, strike-through, quote, H1-H4, rule, link and a button that
 * hides the keyboard. Item ids are those of {@link ImageButtonItemFactory}.
 */
public class SimpleRichEditor extends RichEditor {
    /**
     * These ids are given to ImageButtonItemFactory to build each button and come back from
     * MenuItem.getId on click, so changing a value changes which button maps to which command.
     */
    public static final long ID_IMAGE = 1L;
    public static final long ID_FORMAT = 2L;
    public static final long ID_UNDO = 4L;
    public static final long ID_REDO = 5L;
    public static final long ID_BOLD = 6L;
    public static final long ID_ITALIC = 7L;
    public static final long ID_STRIKETHROUGH = 8L;
    public static final long ID_BLOCKQUOTE = 9L;
    /**
     * H1 to H4 must stay consecutive, because onMenuItemClick derives the heading level as id -
     * ID_H1 + 1.
     */
    public static final long ID_H1 = 10L;
    public static final long ID_H2 = 11L;
    public static final long ID_H3 = 12L;
    public static final long ID_H4 = 13L;
    public static final long ID_RULE = 14L;
    public static final long ID_LINK = 15L;
    public static final long ID_ARROW = 17L;

    /**
     * The nine buttons shown and hidden together by the format button; image, undo, redo, link and
     * the keyboard button stay visible.
     */
    private static final long[] FORMAT_IDS = {ID_BOLD, ID_ITALIC, ID_STRIKETHROUGH, ID_BLOCKQUOTE,
            ID_H1, ID_H2, ID_H3, ID_H4, ID_RULE};

    private BottomMenu bottomMenu;

    public SimpleRichEditor(Context context) {
        super(context);
    }

    public SimpleRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the menu with the editor's buttons and routes their clicks here. */
    public void bindBottomMenu(BottomMenu menu) {
        this.bottomMenu = menu;
        // With no ItemFilter, no click is swallowed before the listener; the vararg order below is
        // the order of buttons in the row.
        menu.setup(new ImageButtonItemFactory(), null, new AbstractBottomMenuItem.OnItemClickListener() {
            @Override
            public void onItemClick(MenuItem menuItem) {
                onMenuItemClick(menuItem.getId());
            }
        }, ID_IMAGE, ID_FORMAT, ID_UNDO, ID_REDO, ID_BOLD, ID_ITALIC, ID_STRIKETHROUGH, ID_BLOCKQUOTE,
                ID_H1, ID_H2, ID_H3, ID_H4, ID_RULE, ID_LINK, ID_ARROW);
        // Starts collapsed, matching the format button, which begins unselected.
        menu.setItemsVisible(false, FORMAT_IDS);
    }

    private void onMenuItemClick(long id) {
        if (id == ID_IMAGE) {
            if (getEditorListener() != null) {
                getEditorListener().onInsertImageClick(this);
            }
        } else if (id == ID_FORMAT) {
            // The format button's selection is the only record of whether the group is open, so it
            // and the visibility are flipped together.
            boolean show = !bottomMenu.isItemSelected(ID_FORMAT);
            bottomMenu.setItemSelected(ID_FORMAT, show);
            bottomMenu.setItemsVisible(show, FORMAT_IDS);
        } else if (id == ID_UNDO) {
            undo();
        } else if (id == ID_REDO) {
            redo();
        } else if (id == ID_BOLD) {
            bold();
        } else if (id == ID_ITALIC) {
            italic();
        } else if (id == ID_STRIKETHROUGH) {
            strikethrough();
        } else if (id == ID_BLOCKQUOTE) {
            blockquote();
        } else if (id >= ID_H1 && id <= ID_H4) {
            // For example, ID_H3 = 12 gives (12 - 10) + 1 = 3, a "### " heading.
            heading((int) (id - ID_H1) + 1);
        } else if (id == ID_RULE) {
            horizontalRule();
        } else if (id == ID_LINK) {
            if (getEditorListener() != null) {
                getEditorListener().onInsertLinkClick(this);
            }
        } else if (id == ID_ARROW) {
            // Hides the keyboard for this view's window; nothing happens if the service is
            // unavailable.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }
}
