/*
 * Hosts two fragments, found by id in its layout: one for composing a dynamic post and one for a
 * whisper. It switches between them with a card-flip animation. initView looks up both fragments,
 * and initData and onNewIntent hand a video path to the dynamic fragment. forwardDynamic instead
 * stores a post, which getForwardData returns. goWhisper and goSend show both fragments, rotate
 * and fade them in opposite phases, and hide the page turned away once its animation ends.
 */
package com.dradetix.android.ui.activity.social;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.callback.AnimationEndListener;
import com.dradetix.android.ui.fragment.dynamic.send.SendDynamicFragment;
import com.dradetix.android.ui.fragment.dynamic.send.SendWhisperFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;

public class SendDynamicActivity extends BaseActivity {

    /**
     * Milliseconds for each flip; both pages use it so they turn together.
     */
    private static final int ANIMATOR_DURATION = 400;

    private SendDynamicFragment sendDynamicFragment;
    private SendWhisperFragment sendWhisperFragment;

    /**
     * The path is read in initData by a new instance and in onNewIntent by one that already
     * exists.
     */
    public static void startPublishVideo(Activity context, String path) {
        Intent intent = new Intent(context, SendDynamicActivity.class);
        intent.putExtra("video", path);
        context.startActivity(intent);
    }

    public static void forwardDynamic(Activity activity, DynamicListBean dynamicListBean) {
        Intent intent = new Intent(activity, SendDynamicActivity.class);
        intent.putExtra("dynamic", dynamicListBean);
        activity.startActivity(intent);
    }

    /**
     * Returns null until initView has run.
     */
    public SendWhisperFragment getSendWhisperFragment() {
        return sendWhisperFragment;
    }

    /**
     * Returns null when the intent has no "dynamic" extra, as when startPublishVideo opened the
     * screen.
     */
    public DynamicListBean getForwardData() {
        return (DynamicListBean) getIntent().getSerializableExtra("dynamic");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_dynamic;
    }

    @Override
    protected void initData() {
        // A video handed over when this screen is first created (VideoPreviewActivity,
        // TrimVideoActivity); a running instance gets it in onNewIntent instead.
        String path = getIntent().getStringExtra("video");
        // Needs sendDynamicFragment from initView. Posting to the decor view runs the call in a
        // later main-thread message instead of during setup.
        if (!TextUtils.isEmpty(path) && sendDynamicFragment != null) {
            getWindow().getDecorView().post(() -> sendDynamicFragment.publishVideoDynamic(path));
        }
    }

    @Override
    protected void initView() {
        sendDynamicFragment = (SendDynamicFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_send);
        sendWhisperFragment = (SendWhisperFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_whisper);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }

    // Flips the card back from the whisper page to the dynamic page.
    public void goSend() {
        // Both fragments are shown first because the previous flip hid the page turned away, and
        // that page must be visible to animate back.
        getSupportFragmentManager().beginTransaction().show(sendDynamicFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(sendWhisperFragment).commitAllowingStateLoss();
        View view = sendDynamicFragment.getView();
        if (view != null) {
            // setListener(null) clears the end listener goWhisper left on this view's animator.
            // Without it, that listener would hide the dynamic page again when this animation
            // ends.
            view.animate().rotationY(0).alpha(1f).setDuration(ANIMATOR_DURATION)
                    .setListener(null).start();
        }
        View view2 = sendWhisperFragment.getView();
        if (view2 != null) {
            // The whisper page is reset to face front, then turns to 180 and fades to 0, and is
            // hidden only once that animation ends.
            view2.setRotationY(0);
            view2.setAlpha(1f);
            view2.animate().rotationY(180).alpha(0).setDuration(ANIMATOR_DURATION).setListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getSupportFragmentManager().beginTransaction().hide(sendWhisperFragment).commitAllowingStateLoss();
                }
            }).start();
        }

    }

    @Override
    public void onBackPressed() {
        View view = sendDynamicFragment.getView();
        // An alpha of exactly 0 means goWhisper has finished fading the dynamic page and the
        // whisper page is in front. Back then flips to the dynamic page instead of leaving.
        if (view != null && 0.0f == view.getAlpha()) {
            goSend();
            return;
        }
        super.onBackPressed();
    }

    // Flips the card from the dynamic page over to the whisper page.
    public void goWhisper() {
        getSupportFragmentManager().beginTransaction().show(sendDynamicFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(sendWhisperFragment).commitAllowingStateLoss();
        View view = sendDynamicFragment.getView();
        if (view != null) {
            // The dynamic page turns from 0 to -180 while the whisper page turns from 180 to 0.
            // Both drop by 180, so they rotate together like two faces of one card.
            view.animate().rotationY(-180).alpha(0).setDuration(ANIMATOR_DURATION).setListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getSupportFragmentManager().beginTransaction().hide(sendDynamicFragment).commitAllowingStateLoss();
                }
            }).start();
        }
        View view2 = sendWhisperFragment.getView();
        if (view2 != null) {
            view2.setRotationY(180);
            view2.setAlpha(0);
            // setListener(null) removes the hide listener goSend may have left, which would
            // otherwise hide the whisper page just as it arrives.
            view2.animate().rotationY(0).alpha(1f).setDuration(ANIMATOR_DURATION).setListener(null).start();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is not passed to setIntent, so getIntent and getForwardData keep reading the
        // extras from the first launch.
        String path = intent.getStringExtra("video");
        if (!TextUtils.isEmpty(path)) {
            sendDynamicFragment.publishVideoDynamic(path);
        }
    }
}
