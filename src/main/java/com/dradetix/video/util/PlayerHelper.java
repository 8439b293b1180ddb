package com.dradetix.video.util;

import android.view.ViewGroup;
import android.view.ViewParent;

import xyz.doikki.videoplayer.player.VideoView;

public final class PlayerHelper {

    private PlayerHelper() {
    }

    /**
     * Readies the shared player to be put into another page: takes it out of the page that holds
     * it (a view can have only one parent).
     */
    public static void prepare(VideoView videoView) {
        ViewParent parent = videoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
    }
}
