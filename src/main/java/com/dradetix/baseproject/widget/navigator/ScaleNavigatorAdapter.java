package com.dradetix.baseproject.widget.navigator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.e.c.b.a_2;
import net.lucode.hackware.magicindicator.e.c.b.c_2;
import net.lucode.hackware.magicindicator.e.c.b.d_2;

public class ScaleNavigatorAdapter extends a_2 {
    private ViewPager mViewPager;
    private List<String> mTitleList;
    private float mScale;
    public ScaleNavigatorAdapter(ViewPager viewPager, List<String> titleList, float scale) {
        mViewPager = viewPager;
        mTitleList = titleList;
        mScale = scale;
    }


    @Override
    public int getCount() {
        // titleList is kept by reference and must be non-null.
        return mTitleList.size();
    }

    @Override
    public c_2 getIndicator(Context context) {
        net.lucode.hackware.magicindicator.e.c.c.a_2 indicator = new net.lucode.hackware.magicindicator.e.c.c.a_2(context);
        indicator.setColors(Color.WHITE);
        return indicator;
    }

    @Override
    public d_2 getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        // mScale is the title's minimum scale. Both text colours below are white, so scale is the
        // only difference between selected and unselected titles.
        scaleTransitionPagerTitleView.setMinScale(mScale);
        scaleTransitionPagerTitleView.setText(mTitleList.get(index));
        // 16 is passed without a unit, unlike the sp size used in ThemeNavigatorAdapter.
        scaleTransitionPagerTitleView.setTextSize(16);
        scaleTransitionPagerTitleView.setNormalColor(Color.WHITE);
        scaleTransitionPagerTitleView.setSelectedColor(Color.WHITE);
        scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a title switches the ViewPager to that index.
                mViewPager.setCurrentItem(index);
            }
        });
        scaleTransitionPagerTitleView.setIncludeFontPadding(false);
        return scaleTransitionPagerTitleView;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
