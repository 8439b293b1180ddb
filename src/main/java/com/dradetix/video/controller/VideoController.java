package com.dradetix.video.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradetix.video.component.TikTokView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the shared player in TikTokFragment. It has no view of its own: the overlay of
 * the page being played (a TikTokView) is bound to it, replacing the overlay of the page before.
 */
public class VideoController extends BaseVideoController {

    public VideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Makes view the overlay that follows the player. With isDissociate the view stays in its own
     * page instead of being added to the controller.
     */
    public void bindView(TikTokView view, boolean isDissociate) {
        removeAllDissociateComponents();
        addControlComponent(view, isDissociate);
    }
}
