/*
 * Read-only pair of a key string and a url string; nothing here sets them.
 */
package com.dradetix.android.entity.system;

public class VerificationImageBean {

    private String key;
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
