/*
 * Shows the user's gold shell balance and exchange ratios above two tabs of records, one for
 * income and one for spending, plus a button that opens the transfer screen. The tabs come from
 * the BaseTabFragment returned by getViewPagerDelegate. onResume fetches the balance and the
 * exchange config again every time the screen comes back to the foreground. onViewClicked opens
 * PointTransferActivity, or loads a news item and opens it in ArticleActivity.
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
import com.dradetix.android.ui.fragment.aaocean.MinePointFragment;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

/**
 * 我的金贝
 */
public class MinePointActivity extends ViewPagerActivity {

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
    return R.layout.activity_mine_point;
  }

  @Override
  protected void initData() {

  }

  @Override
  public String setCenterTitle() {
    return "我的金贝";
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
            MinePointFragment.newInstance(1),
            MinePointFragment.newInstance(2)
        );
      }

      @Override
      public List<String> getTitles() {
        return Arrays.asList("金贝收益","金贝消耗");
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
        tvNumber.setText(userInfoBean.getSea_point());
      }
    });

    ApiClient.getRewardRepository().getExchangeConfig().subscribe(
        new SuccessObserver<List<ExchangeConfigItemBean>>(this) {
          @Override
          protected void onSuccess(List<ExchangeConfigItemBean> data) {
            String exchangeTip = "兑换比例：";
            // Each entry whose exchange is point_to_cny or point_to_task_point appends its own
            // ratio, in list order, and other entries are skipped. For example, ratios 0.01 and 5
            // in that order give 兑换比例： 1金贝=0.01人民币 1金贝=5银贝.
            for (ExchangeConfigItemBean bean : data) {
              if (bean.getExchange().equals("point_to_cny")) {
                exchangeTip += " 1金贝=" + bean.getRatio() + "人民币";
              } else if (bean.getExchange().equals("point_to_task_point")) {
                exchangeTip += " 1金贝=" + bean.getRatio() + "银贝";
              }
            }
            tvTip.setText(exchangeTip);
          }
        });
  }

  @OnClick({R.id.tv_income_description, R.id.tv_tip, R.id.tv_withdraw_to_wallet})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_withdraw_to_wallet:
        // When the user comes back, onResume fetches the balance shown here again.
        DensityUtils.startActivity(PointTransferActivity.class);
        break;
      // Fetches the item again on every tap and opens ArticleActivity only if a non-null item
      // comes back.
      case R.id.tv_income_description: //金贝收益说明
        // 显示文章详情
        ApiClient.getNewsRepository()
            .getNewsItem(6)
            .subscribe(new ActivityObserver<NewItemBean>(this, this) {
              @Override
              protected void onSuccess(NewItemBean data) {
                if (data != null) {
                  ArticleActivity.start(MinePointActivity.this, data);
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
