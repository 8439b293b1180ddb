package com.dradetix.android.entity.task;

import com.dradetix.baseproject.widget.dialog.BottomActionDialog;

import java.io.Serializable;

/**
 * A shop platform (also the base of TaskTypeBean). Serializable, as it travels in fragment
 * arguments.
 */
public class ShopPlatformBean implements Serializable, BottomActionDialog.ListItemBean {
    private String id;
    private String name;

    public ShopPlatformBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The picker dialog shows the name.
     */
    @Override
    public String getItemValue() {
        return getName();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
