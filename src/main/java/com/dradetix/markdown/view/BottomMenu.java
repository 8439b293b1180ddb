/*
 * Shows menu items in one horizontal row inside a scroll view and keeps them in a map by id, so
 * the editor can select, hide or restyle a button by id. setup clears the row and asks a factory
 * for each id. addItem gives each item its context, theme and click listener before attaching it
 * and adding its view. The current theme is shared by the items and the background, and setTheme
 * pushes a new one to every item already added.
 */
package com.dradetix.markdown.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dradetix.markdown.factory.BottomMenuItemFactory;
import com.dradetix.markdown.view.api.ITheme;
import com.dradetix.markdown.view.api.ItemFilter;
import com.dradetix.markdown.view.menuitem.AbstractBottomMenuItem;
import com.dradetix.markdown.view.theme.LightTheme;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The editor's tool bar: one row of menu items, scrolling sideways when it is wider than the screen.
 */
public class BottomMenu extends HorizontalScrollView {
    private final LinearLayout row;
    /**
     * Insertion-ordered, so setTheme and clear visit items in row order.
     */
    private final Map<Long, AbstractBottomMenuItem> items = new LinkedHashMap<>();
    private ITheme theme = new LightTheme();

    public BottomMenu(Context context) {
        this(context, null);
    }

    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Runs after the field initializers, so theme already holds the LightTheme default here.
        applyBackground();
    }

    /**
     * Builds one item per id with the factory (ids the factory does not know are skipped) and shows
     * them in that order.
     */
    public void setup(BottomMenuItemFactory factory, ItemFilter filter,
                      AbstractBottomMenuItem.OnItemClickListener listener, long... ids) {
        // Clearing first lets setup be called again without duplicating buttons.
        clear();
        for (long id : ids) {
            AbstractBottomMenuItem item = factory.create(getContext(), id, filter);
            if (item != null) {
                addItem(item, listener);
            }
        }
    }

    public void addItem(AbstractBottomMenuItem item, AbstractBottomMenuItem.OnItemClickListener listener) {
        item.setContext(getContext());
        item.setTheme(theme);
        item.setOnItemClickListener(listener);
        item.attach();
        // 44 dp converted to pixels for this screen, for example 88 px at density 2.0; each item
        // gets a square of that size.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        row.addView(item.getView(), new LinearLayout.LayoutParams(size, size));
        // The view and id are read only after attach() has run.
        items.put(item.getMenuItem().getId(), item);
    }

    public AbstractBottomMenuItem getItem(long id) {
        return items.get(id);
    }

    public void setItemSelected(long id, boolean selected) {
        AbstractBottomMenuItem item = items.get(id);
        if (item != null) {
            item.setSelected(selected);
        }
    }

    public boolean isItemSelected(long id) {
        AbstractBottomMenuItem item = items.get(id);
        return item != null && item.isSelected();
    }

    /** Shows or hides the items with the given ids. */
    public void setItemsVisible(boolean visible, long... ids) {
        for (long id : ids) {
            AbstractBottomMenuItem item = items.get(id);
            if (item != null && item.getView() != null) {
                // GONE rather than INVISIBLE, so hidden items free their space and the row
                // shrinks; unknown ids and items without a view are skipped.
                item.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setTheme(ITheme theme) {
        this.theme = theme;
        for (AbstractBottomMenuItem item : items.values()) {
            item.applyTheme(theme);
        }
        applyBackground();
    }

    public ITheme getTheme() {
        return theme;
    }

    private void applyBackground() {
        // Only the first colour is used; a null or empty array leaves the background as it was.
        int[] colors = theme.getBackgroundColors();
        if (colors != null && colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    public void clear() {
        for (AbstractBottomMenuItem item : items.values()) {
            // Each item is detached before the map and the row are emptied.
            item.detach();
        }
        items.clear();
        row.removeAllViews();
    }
}
