/*
 * Empty test screen that only inflates fragment_test and leaves progress display to
 * ProgressHelper; its setup hooks do nothing.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;

import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.tbzj.uping.ocean.R;

/**
 * 测试
 */
public class TestFragment extends BaseFragment  {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String text) {
        ProgressHelper.showProgressBar(this, text);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
