/*
 * A serializable list item for an article record, whose image getter returns the storage field and
 * whose subject holds the summary.
 */
package com.dradetix.android.entity.info;

import java.io.Serializable;

public class InfoListBean implements Serializable {
    private String content;
    public String storage;
    public String title;
    public long id;
    public String subject; // 文章摘要

    /**
     * The default summary prefix, a Markdown quote with a bold label.
     */
    public static final String DEFALUT_SUBJECT = ">**[摘要]** ";

    public String getContent() {
        return content;
    }

    public String getImage() {
        return storage;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
