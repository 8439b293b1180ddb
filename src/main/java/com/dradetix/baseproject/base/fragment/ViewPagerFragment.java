/*
 * Base for tabbed fragments. initView gets a BaseTabFragment delegate from the subclass and
 * initialises it with the host activity, this fragment and the inflated view, and initData does
 * nothing. switchTab moves the delegate's ViewPager to the requested page.
 */
package com.dradetix.baseproject.base.fragment;

import android.view.View;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.helper.ProgressHelper;

public abstract class ViewPagerFragment extends BaseFragment {

    protected abstract BaseTabFragment getViewPagerDelegate();

    protected BaseTabFragment mViewPagerDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View v) {
        this.mViewPagerDelegate = getViewPagerDelegate();
        this.mViewPagerDelegate.initViews(this.mActivity, this, v);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showDefault(this);
    }

    @Override
    public void showProgressBar(String loadingMsg) {
        ProgressHelper.showWithMessage(this, loadingMsg);
    }

    /**
     * 切换指定Tab页
     */
    public void switchTab(int position) {
        // With three tab fragments, position 3 or higher returns without changing the page.
        if (position >= this.mViewPagerDelegate.getFragments().size()) {
            return;
        }
        this.mViewPagerDelegate.getViewPager().setCurrentItem(position);
    }

}
