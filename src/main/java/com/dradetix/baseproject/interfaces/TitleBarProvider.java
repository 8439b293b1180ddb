package com.dradetix.baseproject.interfaces;

/**
 * A page that shows a title bar. Its title bar values are taken from its own overrides; this
 * contract only exposes what the defaults in TitleBarUtils are built from.
 */
public interface TitleBarProvider {

    /**
     * The page's own title (for an Activity, its label), or null.
     */
    CharSequence getTitle();
}
