/*
 * Configurable tab adapter for a ViewPager. getTitleView builds each title through the
 * getPagerTitleView factory and styles it from protected hooks for text size, colors, minimum
 * scale, backgrounds and padding. getIndicator draws a rounded line in the indicator color.
 * Subclasses change the look by overriding the hooks, and tapping a title selects the matching
 * page.
 */
package com.dradetix.baseproject.widget.navigator;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.utils.DensityUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ThemeNavigatorAdapter extends CommonNavigatorAdapter {
	ViewPager viewPager;
	List<String> titleList;

	public ThemeNavigatorAdapter(List<String> titleList, ViewPager viewPager) {

		this.viewPager = viewPager;
		this.titleList = titleList;
	}

	protected float getTextSizeSp() {

		return 15;
	}

	protected int getIndicatorColor() {
		// Colors are resolved from the ViewPager's context, so viewPager must be non-null when
		// titles or the indicator are built.
		return ContextCompat.getColor(viewPager.getContext(), R.color.colorPrimary);
	}

	protected int getSelectedTextColor() {
		return ContextCompat.getColor(viewPager.getContext(), R.color.colorPrimary);
	}

	/**
	 * 0 means no background, and getTitleView only applies values above 0.
	 */
	protected int getSelectedBgRes() {
		return 0;
	}

	protected int getNormalTextColor() {
		return Color.parseColor("#666666");
	}

	protected int getNormalBgRes() {
		return 0;
	}

	protected float getTextMinScale() {
		return 0.9f;
	}

	protected SimplePagerTitleView getPagerTitleView(Context context) {
		// The default factory result is a ScaleTransitionPagerTitleView, so the min-scale branch
		// below runs unless a subclass returns another type.
		return new ScaleTransitionPagerTitleView(context);
	}

	protected int getTabPadding(Context context) {
		return DensityUtils.dp2px(context,15f);
	}

	@Override
	public int getCount() {
		return titleList.size();
	}

	@Override
	public IPagerTitleView getTitleView(Context context, final int index) {
		SimplePagerTitleView simplePagerTitleView = getPagerTitleView(context);
		simplePagerTitleView.setText(titleList.get(index));
		simplePagerTitleView.setSelectedColor(getSelectedTextColor());
		simplePagerTitleView.setNormalColor(getNormalTextColor());
		// The unit is given explicitly as sp to match getTextSizeSp.
		simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSizeSp());
		if (simplePagerTitleView instanceof ScaleTransitionPagerTitleView) {
			((ScaleTransitionPagerTitleView) simplePagerTitleView).setMinScale(getTextMinScale());
		}

		// The background hooks take effect only when the factory returns a SimpleBgPagerTitleView.
		if (simplePagerTitleView instanceof SimpleBgPagerTitleView) {
			SimpleBgPagerTitleView simpleBgPagerTitleView = (SimpleBgPagerTitleView) simplePagerTitleView;

			if (getNormalBgRes() > 0) {
				simpleBgPagerTitleView.setNormalBgRes(getNormalBgRes());
			}

			if (getSelectedBgRes() > 0) {
				simpleBgPagerTitleView.setSelectedBgRes(getSelectedBgRes());
			}
		}
        simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
		// The same padding goes on the left and right with none above or below. By default it is
		// 15 dp converted to pixels.
		int padding = getTabPadding(context);
		simplePagerTitleView.setPadding(padding, 0, padding, 0);

		return simplePagerTitleView;
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		LinePagerIndicator indicator = new LinePagerIndicator(context);
		indicator.setMode(1);
		// The line is 2 dp thick with a 1 dp corner radius, both converted to pixels for the
		// device density.
		indicator.setLineHeight(DensityUtils.dp2px(context,2f));
		indicator.setRoundRadius(DensityUtils.dp2px(context,1f));
		indicator.setColors(getIndicatorColor());
		return indicator;
	}

}
