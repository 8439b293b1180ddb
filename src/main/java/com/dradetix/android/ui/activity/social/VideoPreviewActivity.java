/*
 * Plays the video path passed in the launch intent and resizes the VideoView once prepared so the
 * video fits inside its frame. Playback starts as soon as the view is initialised. On completion,
 * a play button and an optional cover image are shown over the video, and tapping play hides them
 * and restarts. Pausing the activity pauses playback, and destroying it stops playback. The title
 * bar's right action forwards the same video to SendDynamicActivity and closes this screen.
 */
package com.dradetix.android.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.util.MediaUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

public class VideoPreviewActivity extends TitleBarActivity {
    @BindView(R.id.fl)        FrameLayout mFlVideo;
    @BindView(R.id.iv_thumb)  ImageView   mIvThumb;
    @BindView(R.id.iv_play)   ImageView   mIvPlay;
    @BindView(R.id.videoView) VideoView   mVideoView;

    /**
     * Read from the intent on each call. It is null if the activity was launched without the
     * "video" extra.
     */
    private String getVideo() {
        return getIntent().getStringExtra("video");
    }

    private String getVideoCover() {
        return getIntent().getStringExtra("videoCover");
    }

    /**
     * Launches without a cover, so no thumbnail is loaded when playback completes.
     */
    public static void start(Activity context, String video) {
        Intent starter = new Intent(context, VideoPreviewActivity.class);
        starter.putExtra("video", video);
        context.startActivity(starter);
    }

    public static void start(Activity context, String video, String videoCover) {
        Intent starter = new Intent(context, VideoPreviewActivity.class);
        starter.putExtra("video", video);
        starter.putExtra("videoCover", videoCover);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The listeners are registered before start so the prepare and completion callbacks apply
        // to this playback.
        mVideoView.setVideoPath(getVideo());
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Fit the video into the frame while keeping its aspect ratio
                ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                // Aspect ratios are computed as floats so integer division doesn't truncate them.
                float widthHeightRatio = (float) videoWidth / (float) videoHeight;
                int fWidth = mFlVideo.getWidth(), fHeight = mFlVideo.getHeight();
                float frameWidthHeightRatio = (float) fWidth / (float) fHeight;
                // A video wider than the frame fills the frame's width, otherwise it fills its
                // height. For example, a 1920x1080 video (ratio about 1.78) in a 1080x1920 frame
                // (ratio 0.5625) gets width 1080 and height 1080 / 1.78 ≈ 607.
                if (widthHeightRatio > frameWidthHeightRatio) {
                    layoutParams.width = fWidth;
                    layoutParams.height = (int) ((float) fWidth / widthHeightRatio);
                } else {
                    layoutParams.width = (int) ((float) fHeight * widthHeightRatio);
                    layoutParams.height = fHeight;
                }
                mVideoView.setLayoutParams(layoutParams);
                Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Both overlay views are shown again when the video ends, so the user can replay
                // it with the play button.
                mIvPlay.setVisibility(View.VISIBLE);
                mIvThumb.setVisibility(View.VISIBLE);
                // The cover is loaded only when one was supplied. Otherwise the thumbnail view
                // keeps whatever it already shows.
                if (!TextUtils.isEmpty(getVideoCover())) {
                    MediaUtils.loadFileUrl(mIvThumb, getVideoCover());
                }
            }
        });

        videoStart();
    }

    @OnClick({R.id.iv_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play: {
                // The overlay is hidden before restarting so it doesn't cover the playing video.
                mIvThumb.setVisibility(View.GONE);
                mIvPlay.setVisibility(View.GONE);
                videoStart();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the player when the activity is destroyed.
        videoDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused but not resumed in onResume, so the user must tap play to continue.
        videoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //——————————————————————————————————————————————TitleBarActivity——————————————————————————————————————————————
    @Override
    public String setCenterTitle() {
        return "预览";
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public String setRightText() {
        // Label for the right title-bar action handled in setRightClick.
        return "下一步";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // The same video path is handed to the publish screen, and this preview is then finished
        // so going back skips it.
        SendDynamicActivity.startPublishVideo(this, getVideo());
        finish();
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showLoading(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showLoading(this, msg);
    }

    //——————————————————————————————————————————————VideoView——————————————————————————————————————————————
    public void videoStart() {
        mVideoView.start();
    }

    public void videoPause() {
        // The null and isPlaying checks make this call harmless before binding and when already
        // paused or stopped.
        if (null != mVideoView && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    public void videoDestroy() {
        if (null != mVideoView) {
            mVideoView.stopPlayback();
        }
    }
}
