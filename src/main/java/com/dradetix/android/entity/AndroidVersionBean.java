package com.dradetix.android.entity;

/**
 * Data of the Android version check (CommonApi.getNewVersions): the newest published build's
 * version code and name, its download address and its release notes. Read by UpdateUtils.
 */
public class AndroidVersionBean {
    private int version_code;
    private String version_name;
    private String url;
    private String content;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
