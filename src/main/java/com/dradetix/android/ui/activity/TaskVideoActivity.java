/*
 * Plays the video at a URL passed as an extra, full screen under a transparent status bar.
 * initView moves the back button below the status bar, attaches a standard controller and starts
 * playback at once; getVideoView hands the player to BaseVideoActivity. The back button just
 * finishes the activity.
 */
package com.dradetix.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.ui.activity.video.BaseVideoActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * <p>
 * 任务视频播放界面
 */
public class TaskVideoActivity extends BaseVideoActivity {
    @BindView(R.id.player_view) VideoView  mPlayerView;
    @BindView(R.id.iv_back)     ImageView  ivBack;

    /**
     * Returns null if the activity was started without the "videoUrl" extra.
     */
    private String getVideoUrl() {
        return getIntent().getStringExtra("videoUrl");
    }

    /**
     * The only shown way to supply the URL that getVideoUrl reads.
     */
    public static void start(Activity mActivity, String videoUrl) {
        Intent intent = new Intent(mActivity, TaskVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        mActivity.startActivity(intent);
    }
    /**
     * 重载此方法，设置Activity布局
     *
     * @return layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_video;
    }

    /**
     * 初始化 UI
     */
    @Override
    protected void initView() {
        // The cast requires the back button's parent to be a FrameLayout. The top margin equals
        // the status bar height because isTranslateStatusBar lets content draw under the bar.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        params.topMargin = ToastUtils.getStatusBarHeight(this);
        // The URL and controller are set before start so playback begins with the controls
        // attached.
        mPlayerView.setUrl(getVideoUrl());
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        mPlayerView.setVideoController(controller); //设置控制器
        mPlayerView.start(); //开始播放
    }

    /**
     * 初始化 Data
     */
    @Override
    protected void initData() {
    }

    /**
     * 展示加载条
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    /**
     * 展示加载条
     */
    @Override
    public void showProgressBar(String text) {
        ProgressHelper.show(this, text);
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * 获取 VideoView 对象
     */
    @Override
    protected VideoView getVideoView() {
        return mPlayerView;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
