/*
 * Hosts pages through a BaseTabFragment delegate from getViewPagerDelegate, which receives the
 * content frame in initView; the title bar is hidden by default.
 */
package com.dradetix.baseproject.base.activity;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;

/**
 * 带ViewPager的Activity
 */
public abstract class ViewPagerActivity extends TitleBarActivity {

    protected BaseTabFragment mViewPagerDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initView() {
        mViewPagerDelegate = getViewPagerDelegate();
        // The content frame is ready here because setContentView ran before initView, and the null
        // middle argument is passed to the delegate as is.
        mViewPagerDelegate.initViews(this, null, getContView());//传递内容view区域给代理
    }

    protected abstract BaseTabFragment getViewPagerDelegate();

    @Override
    public boolean isUseTitleBar() {
        // Returning false hides the bar, so the title and button overrides below only matter in a
        // subclass that turns it back on.
        return false;
    }

    @Override
    public String setCenterTitle() {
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

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.show(this, message);
    }
}
