/*
 * Maps a numeric menu item id to a ready-made image button item for the editor's bottom menu. The
 * public create method switches on the id and calls one protected builder per id. Each builder
 * makes the item through one of two private helpers and then attaches the caller's visibility
 * filter. Those helpers differ only in the boolean they pass on to MenuItemFactory.create.
 * Subclasses can override a single builder to change one button without touching the id dispatch.
 */
package com.dradetix.markdown.factory;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.dradetix.markdown.R;
import com.dradetix.markdown.view.api.ItemFilter;
import com.dradetix.markdown.view.logiclist.MenuItemFactory;
import com.dradetix.markdown.view.menuitem.ImageViewButtonItem;

public class ImageButtonItemFactory extends BottomMenuItemFactory {

    /**
     * Passes true as the last argument to MenuItemFactory.create; the builders for format,
     * blockquote, bold, H1 to H4, italic, setting and strikethrough use this path.
     */
    private ImageViewButtonItem createPlainItem(Context context, long id, @DrawableRes int imageRes) {
        return MenuItemFactory.create(context, id, imageRes, true);
    }

    /**
     * Passes false as the last argument to MenuItemFactory.create; the builders for arrow, halving
     * line, insert image, link, redo and undo use this path.
     */
    private ImageViewButtonItem createRippleItem(Context context, long id, @DrawableRes int imageRes) {
        return MenuItemFactory.create(context, id, imageRes, false);
    }

    /**
     * Every builder follows this pattern: the hard-coded id it passes must equal the case label in
     * create that calls it (here 2), or the item's id would not match the id it was requested
     * with.
     */
    protected ImageViewButtonItem createFormatItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createPlainItem(context, 2L, R.drawable.a);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createArrowItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createRippleItem(context, 17L, R.drawable.arrow);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createBlockquoteItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createPlainItem(context, 9L, R.drawable.blockquote);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createBoldItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createPlainItem(context, 6L, R.drawable.bold);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createH1Item(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createPlainItem(context, 10L, R.drawable.h1);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createH2Item(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createPlainItem(context, 11L, R.drawable.h2);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createH3Item(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createPlainItem(context, 12L, R.drawable.h3);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createH4Item(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createPlainItem(context, 13L, R.drawable.h4);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createHalvingLineItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createRippleItem(context, 14L, R.drawable.halving_line);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createInsertImageItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createRippleItem(context, 1L, R.drawable.insert_image);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createItalicItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createPlainItem(context, 7L, R.drawable.italic);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createLinkItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createRippleItem(context, 15L, R.drawable.link);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createRedoItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createRippleItem(context, 5L, R.drawable.redo);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createSettingItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createPlainItem(context, 18L, R.drawable.setting);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createStrikethroughItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createPlainItem(context, 8L, R.drawable.strikethrough);
        item.setVisibilityFilter(filter);
        return item;
    }

    protected ImageViewButtonItem createUndoItem(final Context context, ItemFilter filter) {
        ImageViewButtonItem item = createRippleItem(context, 4L, R.drawable.undo);
        item.setVisibilityFilter(filter);
        return item;
    }

    @Override
    public ImageViewButtonItem create(Context context, Long id, ItemFilter filter) {

        // Unboxing a null id throws NullPointerException here. intValue keeps only the low 32
        // bits, so 4294967298 (2^32 + 2) is treated as 2 and yields the format item.
        switch (id.intValue()) {

            case 2: {
                return createFormatItem(context, filter);
            }

            case 4: {
                return createUndoItem(context, filter);
            }

            case 5: {
                return createRedoItem(context, filter);
            }

            case 6: {
                return createBoldItem(context, filter);
            }

            case 7: {
                return createItalicItem(context, filter);
            }

            case 1: {
                return createInsertImageItem(context, filter);
            }

            case 8: {
                return createStrikethroughItem(context, filter);
            }

            case 9: {
                return createBlockquoteItem(context, filter);
            }

            case 14: {
                return createHalvingLineItem(context, filter);
            }

            case 15: {
                return createLinkItem(context, filter);
            }

            case 10: {
                return createH1Item(context, filter);
            }

            case 11: {
                return createH2Item(context, filter);
            }

            case 12: {
                return createH3Item(context, filter);
            }

            case 13: {
                return createH4Item(context, filter);
            }

            case 17: {
                return createArrowItem(context, filter);
            }

            case 18: {
                return createSettingItem(context, filter);
            }

            // Ids with no case, such as 3 or 16, return null, so callers must handle a null item.
            default: {
                return null;
            }
        }
    }
}
