/*
 * Builds a tabbed screen from a ViewPager and a MagicIndicator found in the view. initViews takes
 * the subclass's fragments and titles and puts the fragments in a pager adapter. It then binds a
 * ThemeNavigator built over the same titles to the indicator. The tab appearance hooks go to
 * TabUtils, and the fragment list is kept for getFragments.
 */
package com.dradetix.baseproject.delegate;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.base.adapter.CommonFragmentPagerAdapter;
import com.dradetix.baseproject.contract.TabHost;
import com.dradetix.baseproject.contract.TabUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public abstract class BaseTabFragment implements TabHost {
    protected MagicIndicator indicator;
    protected ViewPager viewPager;
    protected List<Fragment> fragments;
    protected List<String> titles;

    @Override
    public CommonNavigatorAdapter createNavigatorAdapter() {
        return TabUtils.createNavigatorAdapter(this);
    }

    @Override
    public boolean isAdjustMode() {
        return TabUtils.isAdjustMode(this);
    }

    @Override
    public boolean isIndicatorCentered() {
        return TabUtils.isIndicatorCentered(this);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * With a host fragment the fragment-based adapter is used; otherwise the activity must be a
     * FragmentActivity, or the cast throws ClassCastException.
     */
    protected PagerAdapter createPagerAdapter(Activity activity, Fragment fragment) {
        if (null != fragment){
            return new CommonFragmentPagerAdapter(fragment, fragments);
        }
        return new CommonFragmentPagerAdapter((FragmentActivity) activity, fragments);
    }

    public MagicIndicator getIndicator() {
        return indicator;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void initViews(Activity activity, Fragment fragment, View view) {
        viewPager = view.findViewById(R.id.view_pager);
        indicator = view.findViewById(R.id.indicator);
        if (isIndicatorCentered()) {
            // Wrapping the width lets the indicator shrink to its tabs; gravity is only set under
            // a LinearLayout parent, because only those layout params have it.
            indicator.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (indicator.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) indicator.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
            }
        }

        // Must come before createPagerAdapter, which reads the fragments field.
        fragments = createFragments();
        titles = createTitles();

        viewPager.setAdapter(createPagerAdapter(activity, fragment));
        // Retains every page: with 4 titles up to 4 pages on each side are kept, so no tab falls
        // outside the retained range.
        viewPager.setOffscreenPageLimit(titles.size());

        ThemeNavigator navigator = new ThemeNavigator(activity, viewPager, titles);
        navigator.setAdjustMode(isAdjustMode());
        CommonNavigatorAdapter commonNavigatorAdapter = createNavigatorAdapter();
        // Only a non-null adapter replaces the navigator's own.
        if (null != commonNavigatorAdapter) {
            navigator.setAdapter(commonNavigatorAdapter);
        }
        navigator.bind(indicator);
    }
}
