package com.dradetix.markdown.view.logiclist;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.dradetix.markdown.view.menuitem.ImageViewButtonItem;

/**
 * Builds menu entries together with the item that shows them.
 */
public final class MenuItemFactory {

    private MenuItemFactory() {
    }

    public static ImageViewButtonItem create(Context context, long id, @DrawableRes int iconRes, boolean plain) {
        return new ImageViewButtonItem(context, new MenuItem(id), iconRes, plain);
    }
}
