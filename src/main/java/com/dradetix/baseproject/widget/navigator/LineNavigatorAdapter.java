/*
 * Supplies MagicIndicator tabs for a ViewPager, with one plain text title per string in the list
 * and a line indicator in the app's button color. Tapping a title switches the pager to that page.
 * The title colors come from two protected hooks that subclasses can override.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LineNavigatorAdapter extends CommonNavigatorAdapter {
    private ViewPager mViewPager;
    private List<String> mTitleList;
    public LineNavigatorAdapter(ViewPager viewPager, List<String> titleList) {
        mViewPager = viewPager;
        mTitleList = titleList;
    }

    @Override
    public int getCount() {
        return mTitleList.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(context.getResources().getColor(R.color.button_normal_color));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
        clipPagerTitleView.setText(mTitleList.get(index));
        // setTextSize(float) interprets 14 in sp.
        clipPagerTitleView.setTextSize(14);
        clipPagerTitleView.setNormalColor(getNormalColor());
        clipPagerTitleView.setSelectedColor(getSelectedColor());
        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is captured per title, so each listener targets its own page.
                mViewPager.setCurrentItem(index);
            }
        });
        // Removing font padding drops the extra space TextView adds above and below the text.
        clipPagerTitleView.setIncludeFontPadding(false);
        return clipPagerTitleView;
    }

    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, opaque white. Subclasses return their own color here and
     * in getSelectedColor.
     */
    protected int getNormalColor() {
        return -1;
    }

    protected int getSelectedColor() {
        return -1;
    }
}
