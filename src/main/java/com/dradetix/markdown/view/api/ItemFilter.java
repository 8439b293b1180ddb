package com.dradetix.markdown.view.api;

import com.dradetix.markdown.view.logiclist.MenuItem;

/**
 * Decides whether a click on a menu item is swallowed before it reaches the item's listener.
 */
public interface ItemFilter {

    /** Returns true to swallow the click. */
    boolean intercept(MenuItem menuItem, boolean isSelected);
}
