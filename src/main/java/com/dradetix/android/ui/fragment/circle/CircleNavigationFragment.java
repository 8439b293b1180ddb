/*
 * Shows the management panel for one circle and lets a joined user leave it. The host must call
 * setupData after the views are bound. It stores the circle and founder flag, fills in the counts
 * and works out the user's role from getJoined(). That role decides the exit label and which rows
 * are visible. The exit click handler reads the stored fields, so clicks before setupData do
 * nothing.
 */
package com.dradetix.android.ui.fragment.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.base.fragment.BaseFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.widget.CombinationButton;
import com.tbzj.uping.ocean.R;

import java.util.Locale;

public class CircleNavigationFragment extends BaseFragment {

    @BindView(R.id.ll_member_container)
    CombinationButton mLlMemberContainer;
    @BindView(R.id.tv_exit_circle)
    TextView mTvExitCircle;
    @BindView(R.id.ll_earnings_container)
    CombinationButton mLlEarningsContainer;
    @BindView(R.id.bt_report_circle)
    CombinationButton mBtReportCircle;
    @BindView(R.id.ll_permission_container)
    CombinationButton mLlPermissionContainer;
    @BindView(R.id.ll_black_container)
    CombinationButton mLlBlackContainer;
    @BindView(R.id.ll_report_container)
    CombinationButton mLlReportContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_navigation;
    }

    /**
     * Set only by setupData. While it is null, the exit handler returns early.
     */
    private CircleInfo circle;
    /**
     * Copied from the role check in setupData. The exit handler uses it to block the leave request
     * for founders.
     */
    private boolean founder;

    @Override
    protected void initView(View rootView) {
        // Members and administrators leave the circle here. The founder's "transfer" has no
        // endpoint in the circle API, so it does nothing.
        mTvExitCircle.setOnClickListener(v -> {
            // If the user has not joined, or the circle id is missing, no request is sent.
            if (circle == null || circle.getJoined() == null || circle.getId() == null
                    || founder) {
                return;
            }
            ApiService.getInstance().joinOrExitCircle(circle.getId(), false)
                    .subscribe(new ActivityObserver<Object>(this, this) {
                        @Override
                        protected void onSuccess(Object o) {
                            ToastUtils.show("已退出社区");
                            mActivity.finish();
                        }
                    });
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    public void showProgressBar() {
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBar(this, message);
    }


    /**
     * data must be non-null and the bound views must exist, because both are used without checks.
     */
    public void setupData(CircleInfo data) {
        circle = data;
        mLlMemberContainer.setRightText(String.valueOf(data.getUsers_count()));
        mLlBlackContainer.setLeftText(String.format(Locale.getDefault(),getString(R.string.circle_blacklist_format),data.getBlacklist_count()));
        boolean joined = data.getJoined() != null;
        // The founder check runs before the blacklist rewrite below, so a disabled founder still
        // counts as a founder for the exit label and the founder-only rows.
        boolean isFounder = joined && "founder".equals(data.getJoined().getRole());
        founder = isFounder;

        // A disabled membership has its role rewritten to "blacklist" on the passed object itself.
        // The member and administrator checks below then fail, which hides the report button and
        // the admin rows.
        if(joined && data.getJoined().getDisabled() == 1){
            data.getJoined().setRole("blacklist");
        }


        mTvExitCircle.setVisibility(joined ? View.VISIBLE : View.GONE);
        mTvExitCircle.setText(R.string.tuichushequ);
        // With 5 users a founder sees the transfer label. With only 1 user there is no one to
        // transfer to, so the button is hidden.
        if (isFounder && data.getUsers_count() > 1) {
            mTvExitCircle.setText(R.string.zhuanrangshequ);
        } else if (isFounder && data.getUsers_count() <= 1) {
            mTvExitCircle.setVisibility(View.GONE);
        }

        boolean isMember = joined && "member".equals(data.getJoined().getRole());
        boolean isBlack = joined && "blacklist".equals(data.getJoined().getRole());
        boolean isAdmin = joined && "administrator".equals(data.getJoined().getRole());

        // Founders get the earnings, permission, report and blacklist rows. Administrators get the
        // report and blacklist rows. Plain members get only the report button.
        mLlEarningsContainer.setVisibility(isFounder ? View.VISIBLE : View.GONE);
        mBtReportCircle.setVisibility(isMember? View.VISIBLE : View.GONE);
        mLlPermissionContainer.setVisibility(isFounder ? View.VISIBLE : View.GONE);
        mLlReportContainer.setVisibility(isFounder ||isAdmin ? View.VISIBLE : View.GONE);
        mLlBlackContainer.setVisibility(isFounder  ||isAdmin ? View.VISIBLE : View.GONE);
    }


}
