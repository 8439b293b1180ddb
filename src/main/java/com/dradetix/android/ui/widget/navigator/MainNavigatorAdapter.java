/*
 * Supplies the main pager navigator's tab text colours and builds its indicator as a small white
 * rounded dot drawn under the selected tab. The colour hooks override ThemeNavigatorAdapter, and
 * getIndicatorColor also colours the dot built in getIndicator.
 */
package com.dradetix.android.ui.widget.navigator;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.utils.DensityUtils;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @Note 主导航适配器
 */
public class MainNavigatorAdapter extends ThemeNavigatorAdapter {
    public MainNavigatorAdapter(List<String> titles, ViewPager mViewPager) {
        super(titles, mViewPager);
    }

    @Override
    protected int getSelectedTextColor() {
        return Color.WHITE;
    }

    @Override
    protected int getNormalTextColor() {
        // ARGB white with alpha 0x80, so unselected titles draw at about half opacity.
        return Color.parseColor("#80FFFFFF");
    }

    @Override
    protected int getIndicatorColor() {
        return Color.WHITE;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the fixed width set below rather than stretching it to
        // the tab or title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        float size = DensityUtils.dp2px(context, 4.0f);
        // Equal 4dp width and height with a 2dp corner radius (half the size) turn the line into a
        // circle.
        indicator.setLineWidth(size);
        indicator.setLineHeight(size);
        indicator.setRoundRadius(DensityUtils.dp2px(context, 2.0f));
        indicator.setColors(getIndicatorColor());
        // Lifts the dot 6dp from the bottom edge of the navigator.
        indicator.setYOffset(DensityUtils.dp2px(context, 6.0f));
        return indicator;
    }
}
