/*
 * Defines the travel reward screen, which shows the activity_free_travel layout under a title bar
 * with a fixed center title. Setup and data loading do nothing, progress dialogs go through
 * ProgressHelper, and TitleBarUtils supplies the two right-hand title-bar icons.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

public class FreeTravelActivity extends TitleBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_travel;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "旅游";
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
    }

    /**
     * TitleBarUtils picks both right-side icons, so this screen's title bar matches other
     * TitleBarActivity screens that use the same helper.
     */
    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }
}
