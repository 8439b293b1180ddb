/*
 * Manages a cover overlay inside a ControllerView. It places a full-size, center-cropped thumbnail
 * beneath the container's existing children and makes any tap on the container toggle playback. As
 * the play state changes, it shows or hides the thumbnail, play button and loading bar. It starts
 * and stops progress updates through the ControlWrapper and relays progress to an optional
 * listener. attach must run before error, completed, playing or paused states arrive, because
 * those cases call controlWrapper directly.
 */
package player.ui;

import android.content.Context;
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
import com.mob.videosdk.ControllerView;

public class CoverComponent implements IControlComponent {

    public ControllerView container;
    public ControlWrapper controlWrapper;
    public ImageView thumbView;
    @Nullable
    public ImageView playButton;
    public ProgressListener progressListener;
    @Nullable
    public ProgressBar loadingBar;

    public CoverComponent(Context context, ControllerView container) {
        this.container = container;
        // Both views are looked up by tag and may be absent, so every later use checks them for
        // null.
        this.loadingBar = container.findViewWithTag("loading");
        this.playButton = container.findViewWithTag("btn_play");

        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbView.setTag("thumb");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the thumbnail behind every child already in the container, so the play
        // button and loading bar draw on top of it.
        container.addView(thumbView, 0, params);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before attach do nothing, because controlWrapper is still null.
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            }
        });
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * Holds the latest play state so the delayed loading-bar runnable can tell whether preparation
     * is still under way when it runs.
     */
    public int playState;

    @Override
    public void onPlayStateChanged(int playState) {
        this.playState = playState;
        switch (playState) {
            case VideoView.STATE_IDLE:
                thumbView.setVisibility(View.VISIBLE);
                if (playButton != null) {
                    playButton.setVisibility(View.GONE);
                }
                break;
            case VideoView.STATE_ERROR:
            // Error and completion stop the progress loop and hide the loading bar, but leave the
            // thumbnail and play button as they were.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                controlWrapper.stopProgress();
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.GONE);
                }
                break;
            case VideoView.STATE_PLAYING:
                controlWrapper.startProgress();
                thumbView.setVisibility(View.GONE);
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.GONE);
                }
                if (playButton != null) {
                    playButton.setVisibility(View.GONE);
                }
                break;
            // Pausing hides the cover so the current video frame stays visible, and shows the play
            // button for resuming.
            case VideoView.STATE_PAUSED:
                controlWrapper.stopProgress();
                thumbView.setVisibility(View.GONE);
                if (playButton != null) {
                    playButton.setVisibility(View.VISIBLE);
                }
                break;
            case VideoView.STATE_PREPARING:
                if (loadingBar != null) {
                    // The 200 ms delay keeps the bar from flashing on a quick prepare. For
                    // example, if playing arrives after 150 ms, playState is no longer preparing
                    // when the runnable fires, so the bar stays hidden.
                    loadingBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // show the loading bar only if still preparing after the delay
                            if (VideoView.STATE_PREPARING == CoverComponent.this.playState) {
                                loadingBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 200);
                }
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        if (progressListener != null) {
            // The argument order flips here: the listener receives position first, then duration.
            progressListener.onProgress(position, duration);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    public interface ProgressListener {
        void onProgress(int play, int tall);
    }
}
