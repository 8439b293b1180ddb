/*
 * Shows community categories as tabs, with one CircleListFragment per category id. initView
 * requests the categories first and calls the base initView only after they arrive. That base call
 * builds the pager, whose delegate reads the activity's titles and fragments lists. If the request
 * fails, a toast is shown and the screen closes.
 */
package com.dradetix.android.ui.activity.circle;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.circle.CircleTypeBean;
import com.dradetix.android.ui.fragment.circle.CircleListFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;

public class AllCircleContainerActivity extends ViewPagerActivity {

    /**
     * Filled only in onSuccess; entry i here and entry i in fragments come from the same category
     * because both are added in one loop.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {

            @Override
            public List<Fragment> getFragments() {
                // The delegate's own fragments/titles fields would shadow the activity's lists.
                return AllCircleContainerActivity.this.fragments;
            }

            @Override
            public List<String> getTitles() {
                return AllCircleContainerActivity.this.titles;
            }
        };
    }

    @Override
    protected void initView() {
        // The base initView is not called here: it runs in onSuccess, so the pager is built only
        // once both lists are filled.
        ApiService.getInstance()
                .getCircleTypes(0, 10)
                .subscribe(new ActivityObserver<List<CircleTypeBean>>(this, this) {
                    @Override
                    public void onError(Throwable e) {
                        // The screen cannot show any tabs without categories, so it closes after
                        // the default error handling and a toast.
                        super.onError(e);
                        ToastUtils.showToast(R.string.huoqushequfenleishibai);
                        finish();
                    }

                    @Override
                    protected void onSuccess(List<CircleTypeBean> data) {
                        // Each category adds one title and one fragment in order; three categories
                        // give three tabs, and an empty list gives a pager with none.
                        for (CircleTypeBean item : data) {
                            titles.add(item.getName());
                            fragments.add(CircleListFragment.newInstance(item.getId()));
                        }
                        // A qualified super call reaches ViewPagerActivity.initView from inside
                        // the anonymous observer. mViewPagerDelegate is used only after this call.
                        AllCircleContainerActivity.super.initView();
                        mViewPagerDelegate.getIndicator().setBackgroundColor(Color.WHITE);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.shequ);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImageRes(this);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImageRes(this);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.show(this,message);
    }

}
