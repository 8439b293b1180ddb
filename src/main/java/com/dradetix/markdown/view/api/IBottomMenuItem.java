package com.dradetix.markdown.view.api;

import android.os.Parcelable;

/**
 * Contracts of a bottom menu item.
 */
public interface IBottomMenuItem {

    /** A click listener that can travel in a Parcel with its item. */
    interface OnItemClickListenerParcelable extends Parcelable {
    }
}
