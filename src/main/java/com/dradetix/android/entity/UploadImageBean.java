/*
 * Describes one item in a list of images to upload: its address, a type tag (TYPE_NORMAL or
 * TYPE_ADD) and whether it has been uploaded, all of which can change after construction.
 */
package com.dradetix.android.entity;

public class UploadImageBean {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;
    private String img;
    /**
     * Defaults to TYPE_NORMAL, so both url-only constructors yield normal items.
     */
    private int type = 1;
    private boolean isUpload = false;

    public UploadImageBean(String url) {
        this.img = url;
    }

    public UploadImageBean(String url, boolean isUpload) {
        this.img = url;
        this.isUpload = isUpload;
    }

    /**
     * Leaves img null, so only the type is set.
     */
    public UploadImageBean(int type) {
        this.type = type;
    }

    public UploadImageBean(int type, String url) {
        this.type = type;
        this.img = url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isUpload() {
        return this.isUpload;
    }

    public void setUpload(boolean upload) {
        this.isUpload = upload;
    }
}
