/*
 * Shows the user's gold bean balance and exchange ratio above two tabs of bean records, one for
 * income and one for spending. The tabs come from the BaseTabFragment returned by
 * getViewPagerDelegate. onResume refreshes the balance and ratio text from the account and reward
 * services, so both are fetched again each time the screen returns to the foreground. Tapping the
 * income description loads a news item and opens it in ArticleActivity.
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
import com.dradetix.android.ui.fragment.aaocean.GoldBeanRecordFragment;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

/**
 * 我的金豆
 */
public class MineGoldBeanActivity extends ViewPagerActivity {

  @BindView(R.id.tv_number)
  TextView tvNumber;
  @BindView(R.id.tv_tip)
  TextView tvTip;
  /**
   * Latest user info from the onResume fetch; null until the first fetch succeeds.
   */
  private UserInfoBean userInfoBean;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_mine_gold_bean;
  }

  @Override
  protected void initData() {

  }

  @Override
  public String setCenterTitle() {
    return "我的金豆";
  }

  @Override
  public boolean isShowLine() {
    return true;
  }

  @Override
  public boolean isUseTitleBar() {
    return true;
  }

  @Override
  public int setRightLeftImg() {
    return TitleBarUtils.getRightLeftImg(this);
  }

  @Override
  public int setRightImg() {
    return TitleBarUtils.getRightImg(this);
  }

  @Override
  protected BaseTabFragment getViewPagerDelegate() {
    return new BaseTabFragment() {
      @Override
      public List<Fragment> getFragments() {
        // Fragment types 1 and 2 match the titles in getTitles by index, so both lists must keep
        // the same order and length.
        return Arrays.asList(
            GoldBeanRecordFragment.newInstance(1),
            GoldBeanRecordFragment.newInstance(2)
        );
      }

      @Override
      public List<String> getTitles() {
        return Arrays.asList("金豆收益","金豆消耗");
      }
    };
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The two requests start together and may finish in either order; each one writes only its own
    // text view.
    ApiClient.getAccountRepository().fetchUserInfo().subscribe(new SuccessObserver<UserInfoBean>(this) {
      @Override
      protected void onSuccess(UserInfoBean data) {
        userInfoBean = data;
        tvNumber.setText(userInfoBean.getBean());
      }
    });

    ApiClient.getRewardRepository().getExchangeConfig().subscribe(
        new SuccessObserver<List<ExchangeConfigItemBean>>(this) {
          @Override
          protected void onSuccess(List<ExchangeConfigItemBean> data) {
            String exchangeTip = "兑换比例：";
            // Starts from the fixed prefix and appends one ratio for each config entry whose
            // exchange is bean_to_task_point, skipping all other entries. For example, one
            // matching entry with ratio 10 gives 兑换比例： 1金豆=10银贝, and with no match the tip is the
            // prefix alone.
            for (ExchangeConfigItemBean bean : data) {
              if (bean.getExchange().equals("bean_to_task_point")) {
                exchangeTip += " 1金豆=" + bean.getRatio() + "银贝";
              }
            }
            tvTip.setText(exchangeTip);
          }
        });
  }

  @OnClick({R.id.tv_income_description, R.id.tv_tip})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Taps on the ratio text are received but not acted on.
      case R.id.tv_tip:
        break;
      // Fetches the item again on every tap instead of keeping it, and opens ArticleActivity only
      // if a non-null item comes back.
      case R.id.tv_income_description:
        // 显示文章详情
        ApiClient.getNewsRepository()
            .getNewsItem(6)
            .subscribe(new ActivityObserver<NewItemBean>(this, this) {
              @Override
              protected void onSuccess(NewItemBean data) {
                if (data != null) {
                  ArticleActivity.start(MineGoldBeanActivity.this, data);
                }
              }
            });
        break;
    }
  }

  /**
   * Both progress overloads go through ProgressHelper; the second one also shows the given
   * message.
   */
  @Override
  public void showProgressBar() {
    ProgressHelper.showProgress(this);
  }

  @Override
  public void showProgressBar(String message) {
    ProgressHelper.showProgressWithText(this, message);
  }
}
