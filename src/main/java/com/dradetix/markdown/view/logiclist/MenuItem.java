package com.dradetix.markdown.view.logiclist;

import android.view.View;

import java.io.Serializable;

/**
 * One entry of the bottom menu: its id, selection and the view currently showing it (never
 * serialized).
 */
public class MenuItem implements Serializable {
    private final long id;
    private boolean selected;
    private transient View view;

    public MenuItem(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (view != null) {
            view.setSelected(selected);
        }
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
        if (view != null) {
            view.setSelected(selected);
        }
    }
}
