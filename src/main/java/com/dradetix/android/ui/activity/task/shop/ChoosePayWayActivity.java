/*
 * A title-bar screen that sets no content of its own: the layout id is 0, and initView and
 * initData are empty. The title and both right-side icons come from TitleBarUtils for this
 * activity, and progress display is passed to ProgressHelper.
 */
package com.dradetix.android.ui.activity.task.shop;

import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;

/**
 * <pre>
 *     desc   : 选择支付方式
 * </pre>
 */
public class ChoosePayWayActivity extends TitleBarActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgress(this, msg);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        // Unlike PayTaskOrderActivity, the title is not hard-coded here; it is taken from
        // TitleBarUtils.
        return TitleBarUtils.getCenterTitle(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }
}
