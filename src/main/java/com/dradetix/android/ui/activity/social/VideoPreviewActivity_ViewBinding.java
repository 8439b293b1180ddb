/*
 * Fills VideoPreviewActivity's four view fields from the layout and sends iv_play clicks to its
 * onClick. iv_play is looked up once as a plain View, cast for the field, and kept in playView so
 * unbind can take its listener off. unbind clears every field and throws if called a second time.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

/**
 * ButterKnife binding for the video preview: the frame, cover, play button and player; iv_play is both a field and
 * the click source of onClick.
 */
public class VideoPreviewActivity_ViewBinding implements Unbinder {
    private VideoPreviewActivity target;

    private View playView;

    @UiThread
    public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
        this.target = target;

        View view;
        target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFlVideo'", FrameLayout.class);
        target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mIvThumb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
        target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        playView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the current one, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlVideo = null;
        target.mIvThumb = null;
        target.mIvPlay = null;
        target.mVideoView = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        playView.setOnClickListener(null);
        playView = null;
    }
}
