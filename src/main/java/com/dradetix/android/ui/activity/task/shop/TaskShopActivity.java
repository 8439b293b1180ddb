/*
 * Shows shop platforms as pager tabs, each backed by a TaskContainerForDsFragment, with header
 * buttons for back, the mine-task screen and search. initData fetches the platforms and inserts a
 * "全部" entry at the front. It then calls the parent ViewPagerActivity's initView to build the
 * pager from the delegate. The delegate's getFragments and getTitles both iterate platformList, so
 * they need it to be non-null, and that only holds after the request succeeds.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.observer.SuccessObserver;
import com.dradetix.android.ui.activity.task.MineTaskActivity;
import com.dradetix.android.ui.activity.task.search.SearchTaskActivity;
import com.dradetix.android.ui.fragment.task.ds.TaskContainerForDsFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class TaskShopActivity extends ViewPagerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_shop;
    }

    /**
     * Handles clicks on the three ids wired by TaskShopActivity_ViewBinding; any other id falls
     * through the switch.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                DensityUtils.launchActivity(MineTaskActivity.class);
                break;
            case R.id.tv_search:
                DensityUtils.launchActivity(SearchTaskActivity.class);
                break;
        }
    }

    /**
     * Null until the platform request succeeds. After that it holds the server list with the extra
     * leading entry.
     */
    List<ShopPlatformBean> platformList = null;

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {

            @Override
            public List<Fragment> getFragments() {
                List<Fragment> fragments = new ArrayList<>();
                // One fragment per entry, including the inserted entry at index 0.
                for (ShopPlatformBean domain : platformList) {
                    fragments.add(TaskContainerForDsFragment.newInstance(domain));
                }
                return fragments;
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                // Overrides only the selected text color and the indicator color, both to black.
                ThemeNavigatorAdapter navigatorAdapter = new ThemeNavigatorAdapter(titles, viewPager) {
                    @Override
                    protected int getSelectedTextColor() {
                        return Color.BLACK;
                    }

                    @Override
                    protected int getIndicatorColor() {
                        return Color.BLACK;
                    }
                };
                return navigatorAdapter;
            }

            @Override
            public List<String> getTitles() {
                List<String> titles = new ArrayList<>();
                // Same iteration order as getFragments, so each title matches its page.
                for (ShopPlatformBean domain : platformList) {
                    titles.add(domain.getName());
                }
                return titles;
            }
        };
    }

    /**
     * Left without a super call. The pager is built only when initData's success callback invokes
     * the parent's initView.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ApiService.getTaskService().getShopPlatforms().subscribe(new SuccessObserver<BaseResponse<List<ShopPlatformBean>>>(this) {
            @Override
            protected void onSuccess(BaseResponse<List<ShopPlatformBean>> response) {
                // Keeps the response's own list object and changes it in place in the next step,
                // so that list must accept insertions.
                platformList = response.getData();
                // Inserting at index 0 makes the "全部" entry the first tab and shifts every server
                // platform right by one. For example, two platforms give three tabs.
                platformList.add(0, new ShopPlatformBean("", "全部"));
                // Qualified super reaches ViewPagerActivity's initView instead of this class's
                // empty override.
                TaskShopActivity.super.initView();
            }
        });
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public String setCenterTitle() {
        return TitleBarUtils.getCenterTitle(this);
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
    public void showProgressBar(String msg) {
        ProgressHelper.showProgressWithMessage(this, msg);
    }

    @Override
    public void showProgressBar() {
        ProgressHelper.showProgress(this);
    }
}
