/*
 * Hosts SearchUserListFragment under a title bar in a generic fragment-container layout. The rest
 * of the screen's behaviour comes from TitleBarActivity and the shared helpers.
 */
package com.dradetix.android.ui.activity.social;

import com.dradetix.android.ui.fragment.user.SearchUserListFragment;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

public class SearchUserActivity extends TitleBarActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        // Adds the fragment only when the container is empty, so a fragment the manager restores
        // after recreation is not added twice. commitAllowingStateLoss lets the add go through
        // even after state has been saved, but the add is then lost if that saved state is
        // restored.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_fragment_container, new SearchUserListFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public String setCenterTitle() {
        return "搜索用户";
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showWithMessage(this, msg);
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
