/*
 * Builds MagicIndicator tabs for a ViewPager. Each string becomes a white
 * ScaleTransitionPagerTitleView whose minimum scale is the value passed in. A white line indicator
 * marks the current page, and every title reports the same weight. Tapping a title moves the pager
 * to that index.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ScaleNavigatorAdapter extends CommonNavigatorAdapter {
    private ViewPager mViewPager;
    private List<String> mTitleList;
    /**
     * This value is handed to every title's setMinScale, so all tabs share it.
     */
    private float mScale;
    public ScaleNavigatorAdapter(ViewPager viewPager, List<String> titleList, float scale) {
        mViewPager = viewPager;
        mTitleList = titleList;
        mScale = scale;
    }


    @Override
    public int getCount() {
        return mTitleList.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Color.WHITE);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView.setMinScale(mScale);
        scaleTransitionPagerTitleView.setText(mTitleList.get(index));
        // setTextSize(float) interprets 16 in sp.
        scaleTransitionPagerTitleView.setTextSize(16);
        // Normal and selected colors are both white, so selection is not shown through text color.
        scaleTransitionPagerTitleView.setNormalColor(Color.WHITE);
        scaleTransitionPagerTitleView.setSelectedColor(Color.WHITE);
        scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(index);
            }
        });
        scaleTransitionPagerTitleView.setIncludeFontPadding(false);
        return scaleTransitionPagerTitleView;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        // Every index returns weight 1, so no title gets a larger share than another when weights
        // are used.
        return 1;
    }
}
