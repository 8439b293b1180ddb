package com.dradetix.markdown.factory;

import android.content.Context;

import com.dradetix.markdown.view.api.ItemFilter;
import com.dradetix.markdown.view.menuitem.AbstractBottomMenuItem;

/**
 * Base for factories that turn a numeric item id into a bottom menu item.
 */
public abstract class BottomMenuItemFactory {

    /**
     * Creates the bottom menu item for the given item id.
     */
    public abstract AbstractBottomMenuItem create(final Context context, final Long itemId, ItemFilter filter);
}
