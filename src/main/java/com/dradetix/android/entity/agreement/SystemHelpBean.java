package com.dradetix.android.entity.agreement;

/**
 * A help or agreement article; content is Markdown text.
 */
public class SystemHelpBean {

    private String content;

    public String getContent() {
        return content;
    }
}
