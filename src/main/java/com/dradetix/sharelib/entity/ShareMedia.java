package com.dradetix.sharelib.entity;

import android.graphics.Bitmap;

public class ShareMedia {

    public ShareMedia(String title, String desc, Bitmap srcBitmap, String url) {

    }

    public ShareMedia(String title, String desc, String iconUrl, String url) {

    }
}
