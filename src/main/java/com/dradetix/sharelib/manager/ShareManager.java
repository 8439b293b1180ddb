package com.dradetix.sharelib.manager;

import android.app.Activity;

import com.dradetix.sharelib.entity.Platform;
import com.dradetix.sharelib.entity.ShareMedia;
import com.dradetix.sharelib.listener.ShareListener;

public class ShareManager {

    public static void share(Activity activity, ShareMedia shareMedia, Platform platform, ShareListener listener) {
    }
}
