/*
 * Builds MagicIndicator tabs for a ViewPager in which the selected title sits on a filled
 * WrapPagerIndicator in the primary color. Each title is a ColorTransitionPagerTitleView that uses
 * sec_title_color when unselected and white when selected. Tapping a title switches the pager to
 * its index.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class WrapPagerNavigatorAdapter extends CommonNavigatorAdapter {
    private ViewPager mViewPager;
    private List<String> mTitleList;
    /**
     * The list reference is kept as passed, so the count and titles read its contents at the time
     * the navigator asks.
     */
    public WrapPagerNavigatorAdapter(ViewPager viewPager, List<String> titleList) {
        mViewPager = viewPager;
        mTitleList = titleList;
    }

    @Override
    public int getCount() {
        return mTitleList.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        WrapPagerIndicator indicator = new WrapPagerIndicator(context);
        // The fill color is resolved on each call from the context the navigator supplies.
        indicator.setFillColor(ContextCompat.getColor(context, R.color.colorPrimary));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(mTitleList.get(index));
        int color = ContextCompat.getColor(context, R.color.sec_title_color);
        titleView.setNormalColor(color);
        titleView.setSelectedColor(Color.WHITE);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is final and captured per title, so each listener targets its own page.
                mViewPager.setCurrentItem(index);
            }
        });

        // No text size or padding is set here, so the title view's own defaults apply.
        return titleView;
    }
}
