/*
 * Shows the user's income ways as a list, with IncomeWayListDelegate fetching and rendering the
 * rows. Two intent extras, set by start or startChoose, drive its behaviour. The choose extra
 * makes a row tap return the bean as the result. The bank extra is passed to the list request and
 * makes the title bar add button open the add screen directly instead of showing a three-item
 * menu. The add screen reports back through onActivityResult, where an OK result reloads the list;
 * a delete removes the bean locally only after the server confirms it.
 */
package com.dradetix.android.ui.activity.wallet.way;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.wallet.way.IncomeWayListBean;
import com.dradetix.baseproject.base.activity.ListActivity;
import com.dradetix.baseproject.delegate.BaseRefreshListFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.righttopmenu.MenuItem;
import com.dradetix.baseproject.widget.righttopmenu.RightTopMenu;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款方式列表
 */
public class IncomeWayListActivity extends ListActivity<IncomeWayListBean> {

    private RightTopMenu mRightTopMenu;

    /**
     * Read from the launching intent on every call; false when the extra is absent.
     */
    final boolean isChoose() {
        return getIntent().getBooleanExtra("choose", false);
    }

    final boolean isOnlyBank() {
        return getIntent().getBooleanExtra("bank", false);
    }

    /**
     * Only on success is the same bean removed from the delegate's list (List.remove uses equals)
     * and the load state updated, so a failed request leaves the row in place.
     */
    final void deleteIncomeWay(IncomeWayListBean bean) {
        ApiService.getInstance()
                .deleteIncomeWay(bean)
                .subscribe(new ActivityObserver<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse result) {
                        ToastUtils.showToast(result.getMessage());
                        mListDelegate.getDataList().remove(bean);
                        mListDelegate.updateLoadState();
                    }
                });
    }

    private void showRightTopMenu() {
        // The menu is built on first use and reused on later clicks.
        if (mRightTopMenu == null) {
            List<MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuItem(R.mipmap.ic_wechat_small, "微信"));
            menuItems.add(new MenuItem(R.mipmap.ic_wechat_alipay, "支付宝"));
            menuItems.add(new MenuItem(R.mipmap.ic_bank_small, "银行卡"));
            mRightTopMenu = new RightTopMenu.Builder(this)
                    .dimBackground(true)
                    .needAnimationStyle(true)
                    .animationStyle(R.style.RTM_ANIM_STYLE)
                    .menuItems(menuItems)
                    .windowWidth(DensityUtils.dp2px(this, 150.0F))
                    .onMenuItemClickListener(new RightTopMenu.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position) {
                            // The menu position is passed through unchanged; 0, 1 and 2 follow the
                            // order in which the items were added above.
                            AddIncomeWayActivity.start(IncomeWayListActivity.this, position, 100);
                        }
                    })
                    .build();
        }
        // Drops down under the title bar's right text view, shifted 10dp horizontally.
        mRightTopMenu.showAsDropDown(mTitleBar.getRightTextView(), DensityUtils.dp2px(this, 10.0F), 0);
    }

    /**
     * 启动当前界面
     *
     * @param context 上下文
     */
    public static void start(Activity context, boolean onlyBank) {
        // Browsing mode: choose is false, so tapping a row does nothing.
        Intent intent = new Intent(context, IncomeWayListActivity.class);
        intent.putExtra("choose", false);
        intent.putExtra("bank", onlyBank);
        context.startActivity(intent);
    }

    /**
     * 启动当前界面（选择使用）
     *
     * @param context     上下文
     * @param requestCode 请求码
     */
    public static void startChoose(Activity context, int requestCode, boolean onlyBank) {
        // Choose mode: the picked bean comes back to the caller's onActivityResult under the extra
        // data.
        Intent intent = new Intent(context, IncomeWayListActivity.class);
        intent.putExtra("choose", true);
        intent.putExtra("bank", onlyBank);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return "收款方式";
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarUtils.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_add_circle_white;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // In bank-only mode the menu is skipped and the add screen opens with 2, which is the bank
        // card item's position in the menu.
        if (isOnlyBank()) {
            AddIncomeWayActivity.start(this, 2, 100);
        } else {
            showRightTopMenu();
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

    @Override
    protected BaseRefreshListFragment<IncomeWayListBean> getListDelegate() {
        return new IncomeWayListDelegate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list, whatever the request code, so every add path that
        // returns OK refreshes it.
        if (resultCode == RESULT_OK) {
            mListDelegate.retry();
        }
    }
}
