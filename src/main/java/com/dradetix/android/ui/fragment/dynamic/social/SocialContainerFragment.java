/*
 * Hosts the social section as four tabbed pages in a view pager, plus a button that opens a topic
 * recommendation popup as a drop-down. getViewPagerDelegate supplies the titles, the navigator
 * adapter, the scrolling mode and the page fragments. Titles and fragments are paired by index, so
 * the two lists must keep the same order and length.
 */
package com.dradetix.android.ui.fragment.dynamic.social;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradetix.android.ui.widget.popupwindow.TopicRecommendPop;
import com.dradetix.android.ui.fragment.circle.CircleFragment;
import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.helper.ProgressHelper;
import com.dradetix.baseproject.delegate.BaseTabFragment;
import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import com.tbzj.uping.ocean.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class SocialContainerFragment extends ViewPagerFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_container;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        View openTopic = view.findViewById(R.id.tv_open_topic);
        // The topic button may be absent from the layout, and then no listener is set.
        if (null != openTopic) {
            openTopic.setOnClickListener(v -> showTopic(openTopic));
        }
    }

    private void showTopic(View view) {
        TopicRecommendPop pop = new TopicRecommendPop(mActivity);
        // A new popup is built on each tap and shown as a drop-down shifted 50dp up, so it
        // overlaps its anchor rather than sitting wholly below it.
        pop.showAsDropDown(view, 0, -DensityUtils.dip2px(mActivity, 50));
    }

    @Override
    protected BaseTabFragment getViewPagerDelegate() {
        return new BaseTabFragment() {
            @Override
            public List<String> getTitles() {
                return Arrays.asList("推荐", "关注", "同城", "社区");
            }

            @Override
            public CommonNavigatorAdapter createNavigatorAdapter() {
                // ThemeNavigatorAdapter builds the tabs from the delegate's titles and viewPager.
                // Only the selected text color is overridden here, to black.
                return new ThemeNavigatorAdapter(titles, viewPager) {
                    @Override
                    protected int getSelectedTextColor() {
                        return Color.BLACK;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // Returning null adds no indicator view, so the selected tab is marked
                        // only by its text color.
                        return null;
                    }
                };
            }

            @Override
            public boolean isAdjustMode() {
                // The tabs scroll instead of sharing the width.
                return false;
            }

            @Override
            public List<Fragment> getFragments() {
                // Pages in title order: recommend, follow, location, circles.
                return Arrays.asList(SocialRecommendFragment.newInstance(),
                        SocialFollowDynamicFragment.newInstance(),
                        SocialLocationFragment.newInstance(), new CircleFragment());
            }
        };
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
