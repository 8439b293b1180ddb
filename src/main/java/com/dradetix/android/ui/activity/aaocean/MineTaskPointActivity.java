/*
 * Shows the user's silver-shell balance, the exchange ratios into silver shells, and two tabs of
 * record lists for income and spending. The tabs are fixed when the pager is built. The balance
 * and the ratio tip are fetched again on every onResume, so they refresh when the user returns
 * from another screen. Tapping the income-description text requests news item 6 and opens it in
 * ArticleActivity.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.api.ApiClient;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.news.NewItemBean;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.ui.fragment.aaocean.MineTaskPointRecordFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

/**
 * 我的银贝
 */
public class MineTaskPointActivity extends ViewPagerActivity {

    /**
     * Holds the balance, taken from the task_point value of the latest user-info response.
     */
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * The last user info received; it is written and read only inside the fetch callback in
     * onResume.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_gold_bean;
    }

    /**
     * Nothing is loaded here because both requests run in onResume, which also covers the first
     * display.
     */
    @Override
    protected void initData() {
        // no op
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return  new BaseTabFragment() {

            @Override
            public List<Fragment> getFragments() {
                // The fragment arguments 1 and 2 pair up by position with the two titles below, so
                // the two lists must keep the same order and length.
                return Arrays.asList(
                        MineTaskPointRecordFragment.newInstance(1),
                        MineTaskPointRecordFragment.newInstance(2)
                );
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList("银贝收入", "银贝消耗");
            }
        };
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public boolean isShowLine() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two requests are independent and either may finish first; each one updates only its
        // own text view.
        ApiClient.userService().fetchUserInfo()
                .subscribe(new SuccessObserver<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean userInfo) {
                        userInfoBean = userInfo;
                        tvNumber.setText(userInfoBean.getTask_point());
                    }
                });
        ApiClient.taskService().getExchangeConfig()
                .subscribe(new SuccessObserver<List<ExchangeConfigItemBean>>(this) {
                    @Override
                    protected void onSuccess(List<ExchangeConfigItemBean> exchangeConfigItemBeans) {
                        // The tip starts with the prefix, and each matching config entry appends a
                        // ratio. For example, a point_to_task_point entry with ratio 10 gives
                        // "兑换比例： 1金贝=10银贝". Entries with any other exchange key are skipped, and
                        // an empty list leaves only the prefix.
                        String tip = "兑换比例：";
                        for (ExchangeConfigItemBean exchangeConfigItemBean : exchangeConfigItemBeans) {
                            if (exchangeConfigItemBean.getExchange().equals("point_to_task_point")) {
                                tip = tip + " 1金贝=" + exchangeConfigItemBean.getRatio() + "银贝";
                            } else if (exchangeConfigItemBean.getExchange().equals("bean_to_task_point")) {
                                tip = tip + " 1金豆=" + exchangeConfigItemBean.getRatio() + "银贝";
                            }
                        }
                        tvTip.setText(tip);
                    }
                });
    }

    @OnClick({R.id.tv_income_description})
    public void onViewClicked(View view) {
        // The id check keeps the handler correct if more view ids are added to the @OnClick list.
        if (view.getId() == R.id.tv_income_description) {
            //银贝收入说明
            ApiClient.newsService().getNewsItem(6)
                    .subscribe(new ActivityObserver<NewItemBean>(this, this) {
                        @Override
                        protected void onSuccess(NewItemBean detailsBean) {
                            // A null item means no article is opened, and the screen stays as it
                            // is.
                            if (detailsBean != null) {
                                ArticleActivity.start(MineTaskPointActivity.this, detailsBean);
                            }
                        }
                    });
        }
    }

    @Override
    public String setCenterTitle() {
        return "我的银贝";
    }

    /**
     * Both progress overloads hand off to ProgressHelper, which shows the loading indicator for
     * this activity.
     */
    @Override
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarUtils.getRightImg(this);
    }
}
