package com.dradetix.android.ui.activity.video;

import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Ties a video view to the activity lifecycle. getVideoView may return null, so every hook checks
 * for it, and it should return the same instance on each call.
 */
public abstract class BaseVideoActivity<T extends VideoView> extends BaseActivity {

    protected abstract T getVideoView();

    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity only when there is no video view or the view does not take
        // the back press itself (e.g. to leave full screen).
        if (getVideoView() == null || !getVideoView().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getVideoView() != null) {
            getVideoView().pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getVideoView() != null) {
            getVideoView().resume();
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs before the video view is released.
        super.onDestroy();
        if (getVideoView() != null) {
            getVideoView().release();
        }
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
