/*
 * Preset CommonNavigator for a ViewPager. The constructor installs a ThemeNavigatorAdapter built
 * from the titles and turns adjust mode off. bind then attaches the navigator to a MagicIndicator
 * and links the indicator to the pager.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ThemeNavigator extends CommonNavigator {
    ViewPager viewPager;
    List<String> titleList;

    public ThemeNavigator(Context context, ViewPager viewPager, List<String> titleList) {
        super(context);
        this.viewPager = viewPager;
        this.titleList = titleList;
        setAdapter(new ThemeNavigatorAdapter(this.titleList, this.viewPager));
        setAdjustMode(false);
    }

    public void bind(MagicIndicator magicIndicator) {
        magicIndicator.setNavigator(this);
        // The navigator must be set on the indicator first, then ViewPagerHelper forwards the
        // pager's scroll and selection events to it.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
