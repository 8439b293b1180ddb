/*
 * Shows a chooser for what to publish. The container slides in when the screen opens. The dynamic
 * option opens SendDynamicActivity, and two other options only show the same toast. Every bound
 * tap, including close, then finishes the screen with a custom exit animation.
 */
package com.dradetix.android.ui.activity.social;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

public class SelectPublishTypeActivity extends BaseActivity {

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_publish_type;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected void initData() {
        // Animates to translationY 0 over 200 ms, so the slide-in starts from whatever offset the
        // container has when laid out.
        mLlContainer.animate()
                .translationY(0)
                .setDuration(200)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing uses these animations instead of the default
        // ones.
        overridePendingTransition(R.anim.animate_noting, R.anim.send_type_colse_fade_out);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }

    @OnClick({R.id.tv_dynamic, R.id.tv_live, R.id.tv_community, R.id.iv_close})
    public void onViewClicked(View view) {
        // iv_close has no case, so its tap reaches only the finish call below.
        switch (view.getId()) {
            case R.id.tv_dynamic:
                // The next screen starts before finish runs below, so this chooser closes behind
                // it.
                DensityUtils.startActivity(SendDynamicActivity.class);
                break;
            case R.id.tv_live:
                ToastUtils.showToastRes(R.string.zanweikaifang);
                break;
            case R.id.tv_community:
                ToastUtils.showToastRes(R.string.zanweikaifang);
                break;
        }
        finish();
    }


}
