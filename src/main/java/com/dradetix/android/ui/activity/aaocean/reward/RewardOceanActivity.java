/*
 * Hosts RewardFragment as the only content of a shared fragment-container layout, with a
 * translucent status bar whose icons are not in light mode. Progress dialogs go through
 * ProgressHelper.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import com.dradetix.android.ui.fragment.aaocean.RewardFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;

public class RewardOceanActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        // When the activity is recreated, the fragment manager restores the earlier fragment into
        // fl_fragment_container, so the null check stops a second RewardFragment from being
        // stacked on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, new RewardFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }
}
