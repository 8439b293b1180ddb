/*
 * Shows a refreshable list of income ways and lets the user start adding one from a drop-down menu
 * on the title bar. The list comes from the BaseRefreshListFragment delegate returned by
 * getListDelegate, which builds the row adapter, sets the empty page and supplies the data.
 * Tapping the right title-bar image reaches setRightClick, which calls showRightTopMenu. That
 * method builds the RightTopMenu on first use and shows it under the title bar's right text view.
 * Picking a menu item opens AddIncomeWayActivity with REQUEST_CODE_ADD_INCOME_WAY, and
 * onActivityResult receives that code back as requestCode.
 */
package com.dradetix.android.ui.activity.aaocean;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.widget.righttopmenu.MenuItem;
import com.dradetix.baseproject.widget.righttopmenu.RightTopMenu;
import com.tbzj.uping.ocean.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款方式管理
 */
public class IncomeWayListActivity extends ListActivity<IncomeWayListBean> {

  /**
   * Request code handed to AddIncomeWayActivity.start whenever a menu item is picked.
   */
  public static final int REQUEST_CODE_ADD_INCOME_WAY = 100;

  /**
   * Built on the first showRightTopMenu call and reused afterwards, so the menu items and click
   * listener are created once per activity instance.
   */
  private RightTopMenu mRightTopMenu;

  @Override
  protected BaseRefreshListFragment<IncomeWayListBean> getListDelegate() {
    return new BaseRefreshListFragment<IncomeWayListBean>() {

      @Override
      public RecyclerView.Adapter createAdapter() {
        // One row per entry in dataList, each inflated from item_income_way.
        return new CommonAdapter<IncomeWayListBean>(IncomeWayListActivity.this, R
            .layout.item_income_way, dataList) {
          @Override
          protected void convert(ViewHolder holder, IncomeWayListBean data, int position) {
            // The holder caches its views, so these lookups are cheap when rows are recycled.
            LinearLayout llContainer = holder.getView(R.id.ll_container);
            TextView tvType = holder.getView(R.id.tv_type);
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvAccount = holder.getView(R.id.tv_account);
            ImageView ivQrCode = holder.getView(R.id.iv_qr_code);

          }
        };
      }

      @Override
      protected void initLoadPage(View rootView) {
        super.initLoadPage(rootView);
        // Runs after super.initLoadPage, so the load page view is set up before its empty-state
        // image and text are changed.
        if (getLoadPageView() == null) return;
        getLoadPageView().setEmptyViewImg(R.mipmap.ic_empty_withdraw);
        getLoadPageView().setEmptyViewText("", "");
      }

      @Override
      public void loadData(boolean isNextPage) {
        // Hands an empty list to onDataLoaded for both first-page and next-page loads, passing
        // isNextPage through so the base list knows which kind of load finished.
        onDataLoaded(new ArrayList<>(), isNextPage);
      }
    };
  }

  @Override
  protected boolean isStatusBarLightMode() {
    return true;
  }

  @Override
  public int setRightLeftImg() {
    return TitleBarUtils.getRightLeftImg(this);
  }

  @Override
  public String setCenterTitle() {
    return "提现方式管理";
  }

  @Override
  public boolean isShowLine() {
    return true;
  }

  @Override
  public int setRightImg() {
    return R.mipmap.ic_add;
  }

  @Override
  public void setRightClick() {
    super.setRightClick();

    showRightTopMenu();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * The menu dims the background while open, animates with RTM_ANIM_STYLE and is 150dp wide,
   * converted to pixels for the current screen density.
   */
  private void showRightTopMenu() {
    if (mRightTopMenu == null) {
      List<MenuItem> menuItems = new ArrayList<>();
      menuItems.add(new MenuItem(R.mipmap.ic_wechat, "微信"));
      menuItems.add(new MenuItem(R.mipmap.ic_alipay, "支付宝"));

      mRightTopMenu = new RightTopMenu.Builder(this)
          .dimBackground(true)
          .needAnimationStyle(true)
          .animationStyle(R.style.RTM_ANIM_STYLE)
          .menuItems(menuItems)
          .windowWidth(DensityUtils.dp2px(this, 150f))
          .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener() {
            // The clicked position goes straight to AddIncomeWayActivity: the first item gives 0
            // and the second gives 1, so reordering menuItems changes what that screen receives.
            @Override
            public void onMenuItemClick(int position) {
              // 添加收款方式
              AddIncomeWayActivity.start(IncomeWayListActivity.this, position,
                  REQUEST_CODE_ADD_INCOME_WAY);
            }
          })
          .build();
    }
    // Shown under the title bar's right text view on every tap, shifted 10dp to the right.
    mRightTopMenu.showAsDropDown(mTitleBar.getRightTextView(), DensityUtils.dp2px(this, 10f), 0);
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
