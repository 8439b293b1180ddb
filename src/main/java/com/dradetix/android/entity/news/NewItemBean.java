package com.dradetix.android.entity.news;

import java.io.Serializable;

/**
 * A news or notice article. content is HTML. Serializable because it travels in Intent extras.
 */
public class NewItemBean implements Serializable {

    private String title;
    private String content;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
