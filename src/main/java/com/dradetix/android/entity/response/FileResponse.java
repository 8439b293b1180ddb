/*
 * Describes a file by bucket, name and id, with an is_exist flag and nested access credentials.
 */
package com.dradetix.android.entity.response;

public class FileResponse {

    public String bucket;
    public String file_name;
    private int id;
    public int is_exist;
    public FileCredentialBean Credentials;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
