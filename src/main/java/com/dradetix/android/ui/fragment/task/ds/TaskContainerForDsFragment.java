/*
 * Hosts four task list pages for one shop platform, with a tab indicator. newInstance stores the
 * ShopPlatformBean under "platform". getViewPagerDelegate returns a BaseTabFragment: its
 * getFragments builds one list page per tab, passing that platform and the sort codes "0" to "3",
 * and its getTitles returns the tab titles in the same order. The first page is a
 * TaskListForDsDefaultFragment, which adds a header above its list. The other pages are plain
 * TaskListForDsFragment instances.
 */
package com.dradetix.android.ui.fragment.task.ds;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TaskContainerForDsFragment extends ViewPagerFragment {

    /**
     * Depends on the arguments that newInstance sets. Without them, getArguments returns null and
     * this call throws.
     */
    private ShopPlatformBean getShopPlatform() {
        return (ShopPlatformBean) getArguments().getSerializable("platform");
    }

    public static TaskContainerForDsFragment newInstance(ShopPlatformBean platformBean) {
        TaskContainerForDsFragment fragment = new TaskContainerForDsFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("platform", platformBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_container_for_ds;
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {
            // The order must match getFragments: the title at index i labels the page built with
            // sort code i, so "默认排序" goes with "0".
            final String[] tabTitles = new String[]{"默认排序", "高佣金", "完成量", "最新"};

            @Override
            public List<Fragment> getFragments() {
                // Each call creates new page instances. The second argument is the sort code that
                // TaskListForDsFragment sends with its task list request.
                return Arrays.asList(
                        TaskListForDsDefaultFragment.newInstance(getShopPlatform(), "0"),
                        TaskListForDsFragment.newInstance(getShopPlatform(), "1"),
                        TaskListForDsFragment.newInstance(getShopPlatform(), "2"),
                        TaskListForDsFragment.newInstance(getShopPlatform(), "3"));
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                // titles and viewPager come from BaseTabFragment. This adapter changes only the
                // indicator and the color of the selected text.
                return new ThemeNavigatorAdapter(titles, viewPager) {

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);

                        // 设置指示器宽度等一系列指示器样式
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        // Width and height are both 4dp and the corner radius is 2dp, so in exact
                        // mode the indicator is drawn as a round 4dp dot.
                        float indicatorSize = DensityUtils.dp2px(context, 4.0F);
                        indicator.setLineWidth(indicatorSize);
                        indicator.setLineHeight(indicatorSize);
                        // The indicator is drawn 6dp away from the edge of the navigator.
                        indicator.setYOffset(DensityUtils.dp2px(context, 6.0F));
                        indicator.setColors(Color.BLACK);
                        indicator.setRoundRadius(DensityUtils.dp2px(context, 2.0F));

                        return indicator;
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return Color.BLACK;
                    }
                };
            }

            @Override
            public boolean isAdjustMode() {
                // Returning true makes the navigator split its width among the four tabs instead
                // of scrolling them.
                return true;
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList(tabTitles);
            }
        };
    }

    @Override
    public void showProgressBar() {
        // Both progress overrides hand this fragment to ProgressHelper. The second one also passes
        // the message text.
        ProgressHelper.showProgressBar(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressHelper.showProgressBarWithMessage(this, message);
    }
}
