/*
 * Overlay for one video page, built in code as three stacked children: a full-size cover, a
 * centred 64 dp play icon and a centred spinner. As a control component of the player, it switches
 * their visibility in onPlayStateChanged. attach stores the ControlWrapper so that a tap anywhere
 * on the overlay toggles playback. The other player callbacks do nothing.
 */
package com.dradetix.video.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The overlay of one page of the vertical video list: the cover (shown until the video plays),
 * a play icon while paused and a spinner while preparing. A tap toggles play/pause.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private final ImageView thumbView;
    private final ImageView playView;
    private final ProgressBar loadingView;
    /**
     * Null until attach runs, so a tap before then does nothing.
     */
    private ControlWrapper controlWrapper;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is added first, so the play icon and spinner are drawn above it.
        addView(thumbView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 64 dp in pixels, for example 192 px at density 3.0.
        int iconSize = Math.round(64 * getResources().getDisplayMetrics().density);
        playView = new ImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        // Hidden until a paused or error state shows it.
        playView.setVisibility(GONE);
        addView(playView, new LayoutParams(iconSize, iconSize, Gravity.CENTER));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The whole overlay takes the tap, not just the play icon.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            }
        });
    }

    public ImageView getThumbView() {
        return thumbView;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The overlay does not react to this callback; only play state changes its children.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle puts the page back to its not-yet-played look: cover shown, both indicators
            // hidden.
            case VideoView.STATE_IDLE:
                thumbView.setVisibility(VISIBLE);
                playView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                break;
            // Only the spinner is turned on here. The cover keeps whatever visibility it had, so a
            // page still preparing keeps showing its cover.
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                loadingView.setVisibility(VISIBLE);
                break;
            // Once playback runs, the cover is hidden and comes back only at idle.
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERED:
                thumbView.setVisibility(GONE);
                playView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                break;
            // Pausing also hides the cover, so the paused frame shows behind the play icon.
            case VideoView.STATE_PAUSED:
                thumbView.setVisibility(GONE);
                playView.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                break;
            // An error stops the spinner and shows the play icon, leaving the cover as it was.
            case VideoView.STATE_ERROR:
                loadingView.setVisibility(GONE);
                playView.setVisibility(VISIBLE);
                break;
            // Any other state leaves all three views unchanged.
            default:
                break;
        }
    }

    /**
     * Player mode, progress and lock are not shown by this overlay, so these callbacks are empty.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
