package com.dradetix.android.entity.social;

import java.io.Serializable;

/**
 * A topic. Serializable, as it travels in intent extras and fragment arguments.
 */
public class TalkListBean implements Serializable {
    private String id;
    private String title;

    public TalkListBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
