/*
 * Holds one notice: id, title, content, author, a read flag and a creation time, each with a
 * getter and setter; it is Serializable.
 */
package com.dradetix.android.entity.im;

import java.io.Serializable;

public class NoticeItemBean implements Serializable {

    private String notice_id;
    private String title;
    private String content;
    private String author;
    private boolean is_read;
    /**
     * A primitive long, so an unset time reads as 0 rather than null.
     */
    private long created_at;

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The getter is named isIs_read because the field is is_read and boolean getters take the is
     * prefix.
     */
    public boolean isIs_read() {
        return is_read;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
