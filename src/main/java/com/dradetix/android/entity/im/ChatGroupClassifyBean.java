package com.dradetix.android.entity.im;

import java.io.Serializable;
import java.util.List;

/**
 * A chat group category with its sub-categories. Serializable because CreateChatGroupBean holds
 * one. selected is local list state, not read from the server.
 */
public class ChatGroupClassifyBean implements Serializable {

    private String id;
    private String name;
    /**
     * Sent as text; callers parse it as a resource or file id, or load it as a file URL.
     */
    private String icon;
    private List<ChatGroupClassifyBean> smallcates;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<ChatGroupClassifyBean> getSmallcates() {
        return smallcates;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
