/*
 * Supplies a warm orange accent, light gray for inactive icons, and a pair of dark gray background
 * colors.
 */
package com.dradetix.markdown.view.theme;

import android.graphics.Color;

/**
 * A dark theme
 */
public class DarkTheme
        extends BaseTheme {
    @Override
    public int getAccentColor() {
        return Color.rgb(255, 161, 118);
    }

    @Override
    public int getInactiveColor() {
        return Color.LTGRAY;
    }

    @Override
    public int[] getBackgroundColors() {
        return new int[]{Color.DKGRAY, Color.rgb(50, 50, 50)};
    }
}
