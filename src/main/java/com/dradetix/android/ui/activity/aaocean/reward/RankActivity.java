/*
 * Shows the reward leaderboard with two tabs, team and task, each backed by its own
 * TaskRankFragment kept in fl_container. The type field holds the current tab. switchType marks
 * the matching tab view as selected and calls switchFragment twice, so one fragment is shown and
 * the other hidden. Both fragments are added to the container on the first switch and are reused
 * by tag after that, so each tab keeps its state. The rule button loads an article through the
 * news repository and opens it in ArticleActivity.
 */
package com.dradetix.android.ui.activity.aaocean.reward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.activity.aaocean.ArticleActivity;
import com.dradetix.android.ui.fragment.aaocean.TaskRankFragment;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

public class RankActivity extends BaseActivity {

    /**
     * The tag "recharge" holds the type 2 (team) fragment and "register" holds the type 1 (task)
     * fragment. switchFragment derives both the tag and the fragment type from the same isRecharge
     * flag.
     */
    private static final String FRAGMENT_TAG_RECHARGE = "recharge";
    private static final String FRAGMENT_TAG_REGISTER = "register";

    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    // 2 = team ranking, 1 = task ranking
    private int type = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    /**
     * The status bar is translucent, so the toolbar is pushed below it and the container is pushed
     * below both. For example, a 72px status bar and 46dp converting to 138px give the container a
     * 210px top margin. switchType runs last because it needs the container that is already in
     * place.
     */
    @Override
    protected void initView() {
        ((FrameLayout.LayoutParams) rlToolbar.getLayoutParams()).topMargin = ToastUtils.getStatusBarHeight(this);
        ((FrameLayout.LayoutParams) flContainer.getLayoutParams()).topMargin = ToastUtils.getStatusBarHeight(this) + DensityUtils.dp2px(this, 46.0F);
        switchType();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * For type 2 it shows the recharge (team) fragment and hides the register one, and for type 1
     * it does the reverse. Both calls always run, so on the first call the hidden fragment is also
     * created and added.
     */
    private void switchType() {
        if (type == 2) {
            tvTeam.setSelected(true);
            tvTask.setSelected(false);

            switchFragment(true, true);
            switchFragment(false, false);
        } else {
            tvTeam.setSelected(false);
            tvTask.setSelected(true);

            switchFragment(true, false);
            switchFragment(false, true);
        }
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
     * Team and task clicks change type only when it differs, so tapping the tab that is already
     * active does nothing. The rule click opens the article only when the response is non-null.
     */
    @OnClick({R.id.iv_back, R.id.tv_rule, R.id.tv_team, R.id.tv_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rule:
                // 获取奖励榜规则
                ApiClient.getNewsRepository().getNewsItem(7)
                        .subscribe(new ActivityObserver<NewItemBean>(this, this) {
                            @Override
                            protected void onSuccess(NewItemBean response) {
                                if (null != response) {
                                    ArticleActivity.start(RankActivity.this, response);
                                }
                            }
                        });
                break;
            case R.id.tv_team:
                // Returning here skips switchType, which would otherwise start two extra fragment
                // transactions for no visible change.
                if (type == 2) {
                    return;
                }
                type = 2;
                switchType();
                break;
            case R.id.tv_task:
                if (type == 1) {
                    return;
                }
                type = 1;
                switchType();
                break;
            default:
                break;
        }
    }

    /**
     * Looks the fragment up by tag first, so an instance restored after recreation is reused and
     * no duplicate is added. Otherwise it creates a new one with type 2 for recharge or 1 for
     * register. It adds the fragment if needed, then commits a separate show or hide transaction.
     * Every commit uses commitAllowingStateLoss, so it does not throw if it runs after the
     * activity state has been saved.
     */
    public void switchFragment(boolean isShow, boolean isRecharge) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(isRecharge ? FRAGMENT_TAG_RECHARGE : FRAGMENT_TAG_REGISTER);

        if (fragment == null) {
            fragment = TaskRankFragment.newInstance(isRecharge ? 2 : 1);
        }

        // 判断是否添加
        if (!fragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_container, fragment, isRecharge ? FRAGMENT_TAG_RECHARGE : FRAGMENT_TAG_REGISTER)
                    .commitAllowingStateLoss();
        }

        // The show or hide runs even right after the add, so a newly added fragment that should be
        // hidden never stays visible.
        if (isShow) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(fragment)
                    .commitAllowingStateLoss();
        }
    }
}
