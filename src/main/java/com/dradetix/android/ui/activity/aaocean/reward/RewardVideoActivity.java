/*
 * Plays a rewarded video ad for one task while a frame animation runs as a loading indicator. The
 * start method passes the task id as an intent extra. initData asks AdSdk to load the ad with this
 * activity as the listener. When the SDK reports a reward, the activity shows a toast and asks the
 * task repository to grant the video award for that task id. Closing the ad or any ad error
 * finishes the screen, while the back button is ignored.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.TaskVideoAwardBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.mob.adsdk.AdSdk;
import com.tbzj.uping.ocean.R;

import log.util.LogUtils;

public class RewardVideoActivity extends BaseActivity implements AdSdk.RewardVideoAdListener {

    /**
     * Reads the extra each time it is called; it is null if the activity was launched without
     * start.
     */
    private String getTaskid(){
        return getIntent().getStringExtra("taskId");
    }

    private ImageView mIvLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_video;
    }

    /**
     * This is the launch path that puts the task id under the key "taskId", which getTaskid reads
     * back later.
     */
    public static void start(Activity context, String taskid){
        Intent intent = new Intent(context, RewardVideoActivity.class);
        intent.putExtra("taskId", taskid);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mIvLoad = findViewById(R.id.iv_center_load);
        // Posting defers start until the image view is attached and laid out, so the animation
        // drawable is in place when it starts. The cast assumes the layout gives iv_center_load an
        // AnimationDrawable.
        mIvLoad.post(() -> {
            AnimationDrawable animationDrawable = (AnimationDrawable) mIvLoad.getDrawable();
            animationDrawable.start();
        });
    }

    private void stopAnim(){
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvLoad.getDrawable();
        animationDrawable.stop();
    }

    @Override
    protected void initData() {
        // The activity itself is the listener, so the SDK outcome arrives through the callbacks
        // below.
        AdSdk.getInstance().loadRewardVideoAd(this, "rv1", false, this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }

    @Override
    public void onAdLoad(String s) {
        LogUtils.debug("onAdLoad:%s", s);
    }

    @Override
    public void onAdShow(String s) {
        LogUtils.debug("onAdShow:%s", s);
    }

    @Override
    public void onAdClose(String s) {
        LogUtils.debug("onAdClose:%s", s);
        finish();
    }

    @Override
    public void onAdClick(String s) {
        LogUtils.debug("onAdClick:%s", s);
    }

    @Override
    public void onVideoCached(String s) {
        LogUtils.debug("onVideoCached:%s", s);
    }

    /**
     * The toast appears before the server call, and the second toast then shows whatever message
     * the award response returns.
     */
    @Override
    public void onReward(String s) {
        LogUtils.debug("onReward:%s", s);
        ToastUtils.showToast("获取奖励成功");
        ApiClient.getTaskRepository().getTaskVideoAward(getTaskid())
                .subscribe(new ActivityObserver<BaseResponse<TaskVideoAwardBean>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<TaskVideoAwardBean> response) {
                        ToastUtils.showToast(response.getMessage());

                    }
                });
    }

    @Override
    public void onVideoComplete(String s) {
        LogUtils.debug("onVideoComplete:%s", s);
    }

    /**
     * The SDK's error message is shown as a toast, and then the screen closes.
     */
    @Override
    public void onError(String s, int i, String s1) {
        LogUtils.debug("onError:s->%s,i->%d,s1->%s", s,i,s1);
        ToastUtils.showToast(s1);
        finish();
    }

    /**
     * The loading animation is stopped before the base class is torn down; mIvLoad is always set
     * by then because initView has run.
     */
    @Override
    protected void onDestroy() {
        stopAnim();
        super.onDestroy();
    }

    /**
     * With back disabled, the screen closes through onAdClose or onError, which both call finish.
     */
    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen
    }
}
