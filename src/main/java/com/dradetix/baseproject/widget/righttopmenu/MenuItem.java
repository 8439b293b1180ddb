package com.dradetix.baseproject.widget.righttopmenu;

/**
 * One entry of a RightTopMenu: an icon (0 for none) and a text (empty for icon only).
 */
public class MenuItem {

    private final int icon;
    private final String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
