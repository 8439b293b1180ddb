/*
 * Hosts a FollowTaskListFragment in a container. notifyEmpty toggles an empty-state layout, and
 * the header buttons go back, open MineTaskActivity or open SearchTaskActivity.
 */
package com.dradetix.android.ui.activity.task.follow;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.activity.task.search.SearchTaskActivity;
import com.dradetix.android.ui.fragment.task.follow.FollowTaskListFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;

public class FollowTaskListActivity extends BaseActivity {
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_task_list;
    }

    @Override
    protected void initView() {
        // Adds the fragment only when the container holds none, so a recreated activity whose
        // fragment manager has already restored the fragment does not get a second copy.
        // commitAllowingStateLoss lets the commit run even after state has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_fragment_container, new FollowTaskListFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
    }

    public void notifyEmpty(boolean empty){
        // Uses GONE rather than INVISIBLE, so the hidden empty layout takes no space.
        mLlEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_search})
    public void onClick(View v) {
        // Stays null for the back button and for any other id, so only the two navigation buttons
        // start an activity.
        Class cls = null;
        switch(v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                cls = MineTaskActivity.class;
                break;
            case R.id.tv_search:
                cls = SearchTaskActivity.class;
                break;
        }

        if(cls != null){
            DensityUtils.startActivity(cls);
        }
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressBar(this, msg);
    }
}
