/*
 * Shows a tabbed list of task orders for one order id, with one page per business type fetched
 * from the server. initData requests the types for the intent's order id, refills
 * taskBusinessTypeBeans, and only then calls the parent ViewPagerActivity's initView. The
 * anonymous BaseTabFragment reads that same list to produce one TaskOrderListTypeFragment and one
 * title per type, in matching order. This class's own initView override only tints the indicator
 * view. If the "jumpToDissent" extra is set, the page whose type name matches is selected after
 * the pager is built. A failed request closes the screen.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.TaskBusinessTypeBean;
import com.dradetix.android.observer.ActivityObserver;
import com.dradetix.android.ui.fragment.task.TaskOrderListTypeFragment;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.helper.TitleBarUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.tbzj.uping.ocean.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TaskBusinessOrderListActivity extends ViewPagerActivity {

    /**
     * Puts the order id and the jump flag isToDsyy into the intent under "orderId" and
     * "jumpToDissent". Does nothing when context is null.
     */
    public static void start(Activity context, String orderId, boolean isToDsyy) {
        if (context != null) {
            Intent starter = new Intent(context, TaskBusinessOrderListActivity.class);
            starter.putExtra("orderId", orderId);
            starter.putExtra("jumpToDissent", isToDsyy);
            context.startActivity(starter);
        }
    }

    /**
     * Read from the intent on each call; null if the caller supplied no "orderId" extra.
     */
    public String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "任务列表";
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

    /**
     * Stays empty until initData's request succeeds. It is the single source for both pages and
     * titles, so the delegate only gives tabs once the list is filled.
     */
    private List<TaskBusinessTypeBean> taskBusinessTypeBeans = new ArrayList<>();

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {

            @Override
            public List<Fragment> getFragments() {
                List<Fragment> fragments = new ArrayList<>();
                for (TaskBusinessTypeBean taskBusinessTypeBean : taskBusinessTypeBeans) {
                    // Each type's value must be a decimal integer string, for example "3" becomes
                    // 3. Any other text makes Integer.parseInt throw NumberFormatException.
                    fragments.add(TaskOrderListTypeFragment.newInstance(getOrderId(),
                            Integer.parseInt(taskBusinessTypeBean.getValue())));
                }
                return fragments;
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                // Titles switch between two color resources when selected. getIndicator returns no
                // indicator view from this adapter.
                ThemeNavigatorAdapter navigatorAdapter = new ThemeNavigatorAdapter(titles, viewPager) {
                    @Override
                    protected int getNormalTextColor() {
                        return getResources().getColor(R.color.color_light_orange_gray);
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return getResources().getColor(R.color.color_light_orange);
                    }

                    @Override
                    protected SimplePagerTitleView getPagerTitleView(Context context) {
                        return new SimplePagerTitleView(context);
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        return null;
                    }

                };
                return navigatorAdapter;
            }

            @Override
            public boolean isAdjustMode() {
                return false;
            }

            @Override
            public List<String> getTitles() {
                // Built from the same list and loop order as getFragments, so tab i labels page i.
                List<String> titles = new ArrayList<>();
                for (TaskBusinessTypeBean taskBusinessTypeBean : taskBusinessTypeBeans) {
                    titles.add(taskBusinessTypeBean.getName());
                }
                return titles;
            }
        };
    }

    @Override
    protected void initView() {
        // Does not call super, so the pager is not built here; the parent's initView runs later
        // from initData's success callback.
        View indicator = findViewById(R.id.indicator);
        indicator.setBackgroundColor(getResources().getColor(R.color.theme_color));
    }

    @Override
    protected void initData() {
        ApiService.getTaskService().getTaskBusinessTypesFor(getOrderId()).subscribe(new ActivityObserver<BaseResponse<List<TaskBusinessTypeBean>>>(this, this) {
            @Override
            protected void onSuccess(BaseResponse<List<TaskBusinessTypeBean>> response) {
                // Clears before adding, so a repeated successful load replaces the tab data
                // instead of appending duplicates.
                taskBusinessTypeBeans.clear();
                taskBusinessTypeBeans.addAll(response.getData());
                // Qualified super skips this class's initView override and runs
                // ViewPagerActivity's version, now that the list is filled.
                TaskBusinessOrderListActivity.super.initView();
                // Selects the first type named "异议" and stops at it. If no type has that name, the
                // current page stays as it is.
                if (isJumpToDissent()) {
                    for (int i = 0; i < taskBusinessTypeBeans.size(); i++) {
                        if ("异议".equals(taskBusinessTypeBeans.get(i).getName())) {
                            mViewPagerDelegate.getViewPager().setCurrentItem(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base error handling, the screen is closed because no tabs can be built
                // without the type list.
                super.onError(e);
                finish();
            }
        });
    }

    /**
     * Defaults to false when the extra is missing.
     */
    public boolean isJumpToDissent() {
        boolean isToDsyy = getIntent().getBooleanExtra("jumpToDissent", false);
        return isToDsyy;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

}
