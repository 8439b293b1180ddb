/*
 * Connects TrimVideoActivity's three view fields to views in the inflated layout, then clears them
 * on unbind. Each lookup uses findRequiredViewAsType, which throws when the id is missing or the
 * view has another type.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbzj.uping.ocean.R;

/**
 * ButterKnife binding for the trim screen: the player, the chosen window's times and the bar that moves it.
 */
public class TrimVideoActivity_ViewBinding implements Unbinder {
    private TrimVideoActivity target;

    @UiThread
    public TrimVideoActivity_ViewBinding(TrimVideoActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
        target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrimVideoActivity target = this.target;
        // Nulling target first makes a second unbind fail here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
        target.mTvRange = null;
        target.mSeekBar = null;
    }
}
