/*
 * Builds the wallet screen as a tabbed pager with three tabs, of which only the first holds a
 * working page (the balance) while the other two show a closed-feature page. The pager delegate
 * supplies the page list, a parallel title list and a navigator adapter that draws the tab titles.
 * The layout also has exchange and bank buttons, handled by onClick. Title bar images and progress
 * display come from shared helpers.
 */
package com.dradetix.android.ui.activity.wallet;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.dradetix.android.ui.activity.wallet.way.IncomeWayListActivity;
import com.dradetix.android.ui.fragment.FunctionCloseFragment;
import com.dradetix.android.ui.fragment.wallet.WalletBalanceFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.utils.ToastUtils;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class WalletActivity extends ViewPagerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {

            @Override
            public List<Fragment> getFragments() {
                // Index i of this list is shown under index i of getTitles, so both lists must
                // keep the same length and order.
                return Arrays.asList(
                        new WalletBalanceFragment(),
                        new FunctionCloseFragment(),
                        new FunctionCloseFragment()
                );
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList("余额", "积分", "U币");
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                return new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        // The tab count comes from the delegate's titles field, not from the page
                        // list.
                        return titles.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // Returning null supplies no indicator, so the selected tab is marked only
                        // by its title colour.
                        return null;
                    }

                    // position is final so the click listener below can read it; for example,
                    // tapping the third title (position 2) only shows the not-open toast.
                    @Override
                    public IPagerTitleView getTitleView(Context context, final int position) {
                        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                        titleView.setTextSize(15);
                        titleView.setNormalColor(Color.parseColor("#333333"));
                        titleView.setSelectedColor(WalletActivity.this.getResources().getColor(R.color.colorPrimary));
                        titleView.setText(titles.get(position));
                        titleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This listener shows a toast for positions other than 0 and does
                                // nothing for position 0; it does not switch pages itself.
                                if (position != 0) {
                                    ToastUtils.showToast("暂未开放");
                                }
                            }
                        });
                        return titleView;
                    }
                };
            }
        };
    }

    @OnClick({R.id.fl_exchange, R.id.fl_bank})
    public void onClick(View view) {
        // Both ids reach this method through the click binding. The exchange button only shows a
        // not-available message, and the bank button opens the income-way list, passing true.
        switch (view.getId()) {
            case R.id.fl_exchange:
                ToastUtils.showToast(R.string.zanweikaifang);
                break;
            case R.id.fl_bank:
                IncomeWayListActivity.start(this, true);
                break;
        }
    }

    @Override
    protected boolean isStatusBarLightMode() {
        // Returning false asks for the non-light status bar style, and isUseTitleBar turns the
        // shared title bar on for this pager screen.
        return false;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "钱包";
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
    public void showProgressBar() {
        ProgressHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressHelper.show(this, msg);
    }
}
