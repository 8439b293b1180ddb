/*
 * Overrides only the background pair, white and near-white; accent and inactive colors come from
 * BaseTheme.
 */
package com.dradetix.markdown.view.theme;

import android.graphics.Color;

/**
 * A light theme
 */
public class LightTheme
        extends BaseTheme {

    public LightTheme() {
    }

    @Override
    public int[] getBackgroundColors() {
        return new int[]{Color.WHITE, Color.rgb(251, 251, 251)};
    }
}
