package com.dradetix.sharelib.entity;

import android.graphics.Bitmap;

/**
 * A web page to share: title, description, a thumbnail (a bitmap, or the address of an image)
 * and the page address.
 */
public class ShareMedia {

    public final String title;
    public final String desc;
    public final Bitmap bitmap;
    public final String iconUrl;
    public final String url;

    public ShareMedia(String title, String desc, Bitmap srcBitmap, String url) {
        this.title = title;
        this.desc = desc;
        this.bitmap = srcBitmap;
        this.iconUrl = null;
        this.url = url;
    }

    public ShareMedia(String title, String desc, String iconUrl, String url) {
        this.title = title;
        this.desc = desc;
        this.bitmap = null;
        this.iconUrl = iconUrl;
        this.url = url;
    }
}
