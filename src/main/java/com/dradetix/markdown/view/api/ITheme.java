package com.dradetix.markdown.view.api;

import android.os.Parcelable;

/**
 * Colours of the editor's bottom menu. Travels with the menu items in a Parcel.
 */
public interface ITheme extends Parcelable {

    /** Tint of a selected plain item. */
    int getAccentColor();

    /** Tint of every other item. */
    int getInactiveColor();

    /** Background shades of the menu rows, outermost first. */
    int[] getBackgroundColors();
}
