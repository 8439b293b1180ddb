/*
 * Hosts one agreement fragment on a title-bar screen and picks what to show from an int "type"
 * extra. The static start method launches it from the top activity of ActivityStack with that
 * type. initView passes the type to AgreementFragment, and setCenterTitle maps the same type to
 * the screen title.
 */
package com.dradetix.android.ui.activity.common;

import android.app.Activity;
import android.content.Intent;

import com.dradetix.android.ui.fragment.agreement.AgreementFragment;
import com.dradetix.baseproject.app.ActivityStack;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

public class AgreementActivity extends TitleBarActivity {

    /**
     * Defaults to 1 when the extra is absent, so a launch without a type gets the first title.
     */
    private int getType() {
        return getIntent().getIntExtra("type", 1);
    }

    /**
     * Nothing is launched when ActivityStack has no top activity.
     */
    public static void start(int type) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AgreementActivity.class);
            intent.putExtra("type", type);
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        // Checking the container first stops a second fragment from being added when the activity
        // is recreated and the fragment manager has already restored the earlier one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) == null) {
            AgreementFragment fragment = AgreementFragment.newInstance(getType());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        // Types 1 to 5 each map to a fixed title string; any other value returns null.
        switch (getType()) {
            case 1:
                return "关于我们";
            case 2:
                return "用户服务协议";
            case 3:
                return "用户隐私政策";
            case 4:
                return "任务用户协议";
            case 5:
                return "商家任务协议";
            default:
                return null;
        }
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }
}
