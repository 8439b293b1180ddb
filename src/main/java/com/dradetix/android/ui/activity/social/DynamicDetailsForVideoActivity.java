/*
 * Hosts a video post. It reads the post from the "dynamic" extra and places a VideoDetailsFragment
 * in the container the first time the activity is built, with a back button over it. The status
 * bar is translucent with light mode off, and initView pushes the back button below the status bar
 * to match.
 */
package com.dradetix.android.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.ui.fragment.dynamic.video.VideoDetailsFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

public class DynamicDetailsForVideoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    private DynamicListBean getDynamicData() {
        // Uses the "dynamic" key, which differs from the "data" key DynamicDetailsActivity reads;
        // start here writes the matching key.
        return (DynamicListBean) getIntent().getSerializableExtra("dynamic");
    }

    public static void start(Activity activity, DynamicListBean dynamicData) {
        Intent intent = new Intent(activity, DynamicDetailsForVideoActivity.class);
        intent.putExtra("dynamic", dynamicData);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details_for_video;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((FrameLayout.LayoutParams) mIvBack.getLayoutParams()).topMargin = ToastUtils.getStatusBarHeight(this);
        // Checks the container rather than a tag, so a restored fragment is reused and no second
        // one is added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, VideoDetailsFragment.newInstance(getDynamicData()))
                    .commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showLoading(this);
    }

    @Override
    public void showProgressBar(String s) {
        ProgressHelper.showLoading(this, s);
    }
}
