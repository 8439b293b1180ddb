/*
 * Shows the recent-visit user list by placing a RecentVisitUserListFragment into a generic
 * fragment container layout under a title bar with a fixed title; progress calls go to
 * ProgressHelper.
 */
package com.dradetix.android.ui.activity.user;

import com.dradetix.android.ui.fragment.user.RecentVisitUserListFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

public class RecentVisitUserListActivity extends TitleBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The fragment is added only when the container is empty, so when the fragment manager
        // restores the earlier fragment after recreation no second copy is stacked on top;
        // commitAllowingStateLoss lets the add go through even after state was saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, new RecentVisitUserListFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public String setCenterTitle() {
        return "最常访问";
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
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
