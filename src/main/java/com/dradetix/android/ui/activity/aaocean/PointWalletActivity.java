/*
 * Shows three balances above two tabs. The ViewPagerActivity base takes the tab fragments and
 * titles from getViewPagerDelegate. Each onResume reloads the user profile into the balance labels
 * and the exchange settings into a ratio tip, so returning from a screen opened here shows fresh
 * numbers. refreshData reruns the same path, and the balance rows and the title bar's right action
 * open detail screens.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.repository.HttpRepository;
import com.dradetix.android.ui.fragment.aaocean.PointGiftFragment;
import com.dradetix.android.ui.fragment.aaocean.PointTransferFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

public class PointWalletActivity extends ViewPagerActivity {

    /**
     * These are filled only from the profile and config fetched in onResume.
     */
    @BindView(R.id.tv_gold_bean_number) TextView tvGoldBeanNumber;
    @BindView(R.id.tv_task_point) TextView tvTaskPoint;
    @BindView(R.id.tv_point) TextView tvPoint;
    @BindView(R.id.tv_tip) TextView tvTip;

    /**
     * Holds the last fetched profile; it is assigned and read only in onResume's callback.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        // Each call builds a fresh tab delegate whose fragments and titles are matched by index:
        // the transfer fragment takes the first title and the gift fragment the second, so
        // reordering one list means reordering the other.
        return new BaseTabFragment() {
            @Override
            public List<Fragment> getFragments() {
                return Arrays.asList(PointTransferFragment.newInstance(),
                        PointGiftFragment.newInstance());
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList("金贝划转", "金贝赠送");
            }
        };
    }

    @Override
    public boolean isShowLine() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "金贝钱包";
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Opens the same screen as the ll_point row.
        DensityUtils.startActivity(MinePointActivity.class);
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
    public String setRightText() {
        return "记录";
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.showLoadingMessage(this, msg);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showLoading(this);
    }


    @OnClick({R.id.ll_gold_bean, R.id.ll_task_point, R.id.ll_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gold_bean:    // 金豆
                DensityUtils.startActivity(MineGoldBeanActivity.class);
                break;

            case R.id.ll_point:    // 金贝
                DensityUtils.startActivity(MinePointActivity.class);
                break;

            case R.id.ll_task_point:    // 任务
                DensityUtils.startActivity(MineTaskPointActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_wallet2;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The two requests are subscribed separately, and each updates only its own labels when it
        // succeeds.
        HttpRepository.getUserRepository().fetchUserInfo().subscribe(new SuccessObserver<UserInfoBean>(this) {
            @Override
            protected void onSuccess(UserInfoBean userInfo) {
                userInfoBean = userInfo;
                tvGoldBeanNumber.setText(userInfoBean.getBean());
                tvPoint.setText(userInfoBean.getSea_point());
                tvTaskPoint.setText(userInfoBean.getTask_point());
            }
        });

        HttpRepository.getRewardRepository()
                .getExchangeConfig()
                .subscribe(
                        new SuccessObserver<List<ExchangeConfigItemBean>>(this) {
                            @Override
                            protected void onSuccess(List<ExchangeConfigItemBean> exchangeConfigItemBeans) {
                                // Matching entries are appended in list order and all others are
                                // ignored. With ratio "10" for "point_to_task_point" and "5" for
                                // "bean_to_task_point", the tip reads "兑换比例： 1金贝=10银贝 1金豆=5银贝". An
                                // empty list leaves only the prefix.
                                String s = "兑换比例：";
                                for (ExchangeConfigItemBean item : exchangeConfigItemBeans) {
                                    if (item.getExchange().equals("point_to_task_point")) {
                                        s = s + " 1金贝=" + item.getRatio() + "银贝";
                                    } else if (item.getExchange().equals("bean_to_task_point")) {
                                        s = s + " 1金豆=" + item.getRatio() + "银贝";
                                    }
                                }
                                tvTip.setText(s);
                            }
                        });
    }

    public void refreshData() {
        // Calls onResume directly to repeat both requests, which also runs the base class's
        // onResume again.
        onResume();
    }
}
